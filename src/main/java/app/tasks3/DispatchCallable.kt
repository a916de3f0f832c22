/*
 * Runs one of several unrelated jobs chosen by kind, casting target and argument to the types that
 * job expects. Kind 0 attaches a query to a sync tree, seeding its cache with server data found
 * along the query path. Kinds 1 to 4 serialize an item into a byte array, and kinds 5 and 6
 * forward to helper calls. Any other kind evicts a key from a memory cache and then from a disk
 * cache. Passing the wrong types for a kind throws ClassCastException.
 */
package app.tasks3

import android.graphics.Bitmap

import bitmaps.BitmapConverter
import cache.CacheNode
import caching.CacheStore
import collections.ImmutableTree
import common.SyncTree
import diskcache.DiskCache
import io.sentry.H1_2
import io.sentry.I2_2
import io.sentry.S1_2
import io.sentry.android.core.I_2
import io.sentry.android.core.K_2
import io.sentry.android.core.ScreenshotEventProcessor
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.clientreport.b_2
import io.sentry.e2_2
import io.sentry.f0_2
import keys.CacheKey
import keyutil.KeyFiles
import nodes.ChildKey
import nodes.EmptyNode
import nodes.IndexedNode
import nodes.Node
import persistence.Persistence
import query.QuerySpec
import refs.TreeRef

import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Writer
import java.util.concurrent.Callable

public class DispatchCallable(public val kind: Int, public val target: Any?, public val argument: Any?) : Callable<Any?> {
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun call(): Any? = when (kind) {
        0 -> {
            val syncTree = target as SyncTree
            val query = argument as QuerySpec
            val path = query.path
            // tree starts at the root of the sync-point tree and moves down one path segment on
            // each turn of the loop.
            var tree = syncTree.syncPoints as ImmutableTree<SyncPoint>
            var serverCache: Node? = null
            var currentPath = path
            var foundCompleteView = false
            // Walk from the root towards the query path, keeping the first server cache that is available.
            while (!tree.isEmpty()) {
                val point = tree.value
                if (point != null) {
                    // Only the first cache found is kept, so a point nearer the root wins over
                    // deeper ones.
                    if (serverCache == null) {
                        serverCache = point.completeServerCache(currentPath)
                    }
                    foundCompleteView = foundCompleteView || point.hasCompleteView()
                }
                // Once currentPath is empty, the child under an empty ChildKey is taken, so the
                // walk stops only when that child tree is empty.
                tree = tree.child(if (currentPath.isEmpty()) ChildKey.fromString("") else currentPath.front())
                currentPath = currentPath.popFront()
            }
            // Looks up the point exactly at the query path; if there is none, a new one is stored
            // in the tree before the attach.
            var syncPoint = (syncTree.syncPoints as ImmutableTree<SyncPoint>).valueAt(path)
            if (syncPoint == null) {
                syncPoint = SyncPoint(syncTree.persistence as Persistence)
                syncTree.syncPoints = (syncTree.syncPoints as ImmutableTree<SyncPoint>).withValue(path, syncPoint)
            } else if (serverCache == null) {
                serverCache = syncPoint.completeServerCache(Path.EMPTY)
            }
            val indexedNode = IndexedNode(serverCache ?: EmptyNode.EMPTY, query.params.index)
            // The second flag records whether any server cache was found; with none, the view
            // starts from EmptyNode.
            val cacheNode = CacheNode(indexedNode, serverCache != null, false)
            val writes = syncTree.pendingWrites as PendingWrites
            // The changes from the attach are copied into a list, which becomes the call's result.
            syncPoint.attach(query, TreeRef(12, path, writes, false), cacheNode).changes.toList()
        }
        1 -> {
            val serializer = target as f0_2
            val item = argument as I2_2
            // Returns the ByteArray taken inside the nested use blocks; the writer and the stream
            // are both closed on exit, even when serialization throws.
            ByteArrayOutputStream().use { stream ->
                val writer: Writer = BufferedWriter(OutputStreamWriter(stream, S1_2.d))
                writer.use {
                    serializer.a(item, it)
                    stream.toByteArray()
                }
            }
        }
        // Same steps as kind 1, but the argument is cast to H1_2.
        2 -> {
            val serializer = target as f0_2
            val item = argument as H1_2
            ByteArrayOutputStream().use { stream ->
                val writer: Writer = BufferedWriter(OutputStreamWriter(stream, S1_2.d))
                writer.use {
                    serializer.a(item, it)
                    stream.toByteArray()
                }
            }
        }
        // Same steps as kind 1, but the argument is cast to b_2.
        3 -> {
            val serializer = target as f0_2
            val item = argument as b_2
            ByteArrayOutputStream().use { stream ->
                val writer: Writer = BufferedWriter(OutputStreamWriter(stream, S1_2.d))
                writer.use {
                    serializer.a(item, it)
                    stream.toByteArray()
                }
            }
        }
        // Same steps as kind 1, but the argument is cast to e2_2.
        4 -> {
            val serializer = target as f0_2
            val item = argument as e2_2
            ByteArrayOutputStream().use { stream ->
                val writer: Writer = BufferedWriter(OutputStreamWriter(stream, S1_2.d))
                writer.use {
                    serializer.a(item, it)
                    stream.toByteArray()
                }
            }
        }
        // Returns whatever K_2.c gives for the source's a_3 and the cast options.
        5 -> {
            val source = target as I_2
            K_2.c(source.a_3, argument as SentryAndroidOptions)
        }
        // Returns the result of compressing the bitmap, passing the logger reached through
        // processor.a.
        6 -> {
            val processor = target as ScreenshotEventProcessor
            BitmapConverter.compress(argument as Bitmap, processor.a.logger)
        }
        else -> {
            // The memory eviction runs first and outside the disk lock.
            val store = target as CacheStore
            val key = argument as CacheKey
            store.memory.evict(key)
            val disk = store.disk as DiskCache
            // Holding disk.lock keeps the removals from both maps for one key together with
            // respect to other code that locks the same object.
            synchronized(disk.lock) {
                try {
                    val names = KeyFiles.namesFor(key)
                    // Each name from KeyFiles.namesFor is removed from both entries and
                    // pendingEntries.
                    for (i in 0 until names.size) {
                        val name = names[i] as String
                        disk.entries.remove(name)
                        disk.pendingEntries.remove(name)
                    }
                } catch (e: IOException) {
                    // Removal failures are ignored.
                }
            }
            // This branch returns null whether or not an IOException was caught.
            null
        }
    }
}
