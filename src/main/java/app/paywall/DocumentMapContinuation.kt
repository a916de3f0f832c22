/*
 * Packs twenty-six numbered zero-argument behaviours plus a fallback into one Function0. The
 * constructor stores a payload and an integer kind, and invoke() switches on kind, casts the
 * payload to the type that branch expects and runs it. Branches share no state with each other:
 * each touches only its payload, except the fallback, which also mutates a shared layer-properties
 * object. The heavier branches do three jobs. One builds a list of classpath file stores by
 * reading directories and the central directories of jar files. One keeps notifying state
 * observers until no changes remain. One searches a node chain for something to focus.
 */
package app.paywall

import android.graphics.Matrix
import android.media.MediaCodec
import android.media.MediaFormat
import androidx.compose.ui.graphics.vector.VectorPainter
import app.background.tasks.ContextName
import app.background.tasks.CoroutineDispatcher
import app.background.tasks.HandlerKey
import app.background.tasks.SupervisorWork
import app.callbacks.Trigger
import app.classpath.ResourceFilter
import app.client.KeyedErrorHandler
import app.collections.GrowableArray
import app.collections.TrackedList
import app.diagnostics.Checks
import app.dispatch.LocalKeys
import app.drawables.PainterCallback
import app.files.FileStores
import app.files.Streams
import app.files.ZipFileStore
import app.files.resources.ArchiveEntry
import app.files.resources.ClasspathFileStore
import app.files.resources.ZipEntries
import app.focus.DefaultFocusHandler
import app.focus.FocusTraversal
import app.focus.FocusableNode
import app.geometry.PackedSize
import app.holders.ComputedValue
import app.holders.ValueBox
import app.imaging.ResizingLoader
import app.interaction.ClickHandlerNode
import app.interaction.FocusForwardingNode
import app.io.FileConversions
import app.layouts.SlotState
import app.layouts.SubcomposeStateHolder
import app.locals.LocalKey
import app.locals.LocalsRegistry
import app.media.CodecContext
import app.modifiers.ChainNode
import app.motion.DecaySpec
import app.motion.MotionScales
import app.nodes.DelegatingChainNode
import app.nodes.LayerCoordinator
import app.nodes.LocalConsumerNode
import app.nodes.NodeLocals
import app.nodes.NodeStacks
import app.nodes.TreeNode
import app.observation.ObservedScope
import app.observation.StateObserverRegistry
import app.physics.MetricsDecay
import app.popup.PopupWindowLayout
import app.transport.RequestState
import app.units.ScreenMetrics
import app.values.PendingValue
import app.widgets.SpecConsumerNode
import app.zip.EndOfCentralDirectory
import com.google.accompanist.drawablepainter.DrawablePainter
import io.sentry.I_2
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.replay.ReplayIntegration
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.util.Collections
import java.util.Enumeration
import java.util.HashSet
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The pairing of payload and kind is fixed at construction. The caller must pass a payload whose
 * runtime type matches what the kind's branch casts to, or invoke() fails with a
 * ClassCastException.
 */
class DocumentMapContinuation(
    @JvmField
    val payload: Any?,
    @JvmField
    val kind: Int,
) : Function0<Any?> {

    /**
     * Kinds 0 to 25 select a branch, and any other value falls into the fallback, which expects a
     * one-argument function. Branches with no natural result return Unit. The focus branch returns
     * Boolean, and others return whatever their payload call yields.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Allocates one null slot per flow, so an array of three flows gives an Integer array
            // of length 3 filled with nulls.
            0 -> arrayOfNulls<Int>((payload as Array<Flow<*>>).size)
            1 -> {
                val loader = payload as ResizingLoader
                val sizeState = loader.sizeState
                // The stored size is treated as unusable when its packed value equals this fixed
                // constant or when PackedSize reports it empty. In that case nothing is resolved
                // and null is returned.
                if ((sizeState.value as PackedSize).packed == 9205357640488583168L ||
                    PackedSize.isEmpty((sizeState.value as PackedSize).packed)
                ) {
                    null
                } else {
                    // Resolution happens only with a usable packed size, so the source never sees
                    // the rejected values.
                    loader.source.resolve((sizeState.value as PackedSize).packed)
                }
            }
            2 -> {
                // Builds the file-store list in two passes over the class loader's resources:
                // first the directory roots, then jar files located through their manifests.
                val classLoader =
                    payload as ClassLoader
                val cpr: Enumeration<URL> =
                    classLoader.getResources("")
                val arrayList = ArrayList<Pair<*, *>>()
                for (url in Collections.list(cpr)) {
                    // Only plain file URLs become entries. Any other protocol yields null, which
                    // the check below drops.
                    val pair = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(
                            FileStores.system,
                            FileConversions.toFilePath(
                                File(
                                    url.toURI(),
                                ),
                            ),
                        )
                    }
                    if (pair != null) {
                        arrayList.add(pair)
                    }
                }
                val mpr: Enumeration<URL> =
                    classLoader.getResources("META-INF/MANIFEST.MF")
                val arrayList2 = ArrayList<Pair<*, *>>()
                for (url in Collections.list(mpr)) {
                    val text: String = url.toString()
                    // Only manifest URLs of the form jar:file:...!... are handled. Anything else,
                    // including a string with no "!", yields null and is skipped.
                    val pair: Pair<*, *>? = if (!text.startsWith("jar:file:")) {
                        null
                    } else {
                        val separator = text.lastIndexOf("!")
                        if (separator == -1) {
                            null
                        } else {
                            // substring(4, separator) strips the leading "jar:" and cuts at the
                            // last "!". For example, jar:file:/a/b.jar!/META-INF/MANIFEST.MF
                            // becomes file:/a/b.jar, which is then turned into a file path.
                            val zipPath = FileConversions.toFilePath(
                                File(
                                    URI.create(
                                        text.substring(4, separator),
                                    ),
                                ),
                            )
                            val fileSystem = FileStores.system
                            // The handle is opened read-only and closed by use when the block
                            // ends, after the store has been built from the entries read through
                            // it.
                            val zipStore = fileSystem.openReadOnly(zipPath).use { handle ->
                                // Scan backwards for the end-of-central-directory record.
                                var scanOffset = handle.size() - 22
                                // The scan starts 22 bytes before the end, so a file shorter than
                                // that gives a negative offset and is rejected at once.
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + handle.size())
                                }
                                // The backward scan is bounded to 65536 bytes before the first
                                // candidate, clamped at 0. For a 100-byte file, scanning runs from
                                // offset 78 down to 0.
                                val stopOffset = maxOf(scanOffset - 65536L, 0L)
                                var found: EndOfCentralDirectory? = null
                                var commentByteCount = 0
                                do {
                                    val source = Streams.buffered(handle.sourceAt(scanOffset))
                                    try {
                                        // Each candidate offset opens a fresh buffered source and
                                        // compares the first little-endian int with the record
                                        // signature. Offsets that do not match are closed and the
                                        // scan steps back one byte.
                                        if (source.readIntLe() == 101010256) {
                                            // The 16-bit fields are masked with 0xffff so they
                                            // read as unsigned; a stored 0xffff becomes 65535, not
                                            // -1.
                                            val diskNumber = source.readShortLe().toInt() and 0xffff
                                            val centralDirectoryDisk = source.readShortLe().toInt() and 0xffff
                                            val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            // A record is rejected as spanned if either disk
                                            // number is nonzero or if its two entry counts
                                            // disagree.
                                            if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() ||
                                                diskNumber != 0 || centralDirectoryDisk != 0
                                            ) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Four bytes are skipped before the central directory
                                            // offset, which is masked to an unsigned 32-bit value.
                                            source.skip(4L)
                                            val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                            commentByteCount = source.readShortLe().toInt() and 0xffff
                                            found = EndOfCentralDirectory(commentByteCount, entryCount, centralDirectoryOffset)
                                            // The comment is consumed using the length just read.
                                            // commentByteCount is kept outside the loop so a zip64
                                            // record can reuse it.
                                            source.readComment(commentByteCount)
                                        }
                                    } finally {
                                        source.close()
                                    }
                                    // The loop stops at the first match found while walking
                                    // backwards, which is the match nearest the end of the file.
                                    // scanOffset is left pointing at that match for the locator
                                    // lookup below.
                                    if (found != null) {
                                        break
                                    }
                                    scanOffset--
                                } while (scanOffset >= stopOffset)
                                var directory = found
                                    ?: throw IOException("not a zip: end of central directory signature not found")
                                // A zip64 locator, if present, sits just before the record.
                                val locatorOffset = scanOffset - 20
                                if (locatorOffset > 0L) {
                                    Streams.buffered(handle.sourceAt(locatorOffset)).use { locator ->
                                        if (locator.readIntLe() == 117853008) {
                                            val recordDisk = locator.readIntLe()
                                            val zip64Offset = locator.readLongLe()
                                            // The locator must report exactly one disk and a
                                            // record on disk 0; otherwise the archive is rejected
                                            // as spanned.
                                            if (locator.readIntLe() != 1 || recordDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // The zip64 record is read at the absolute offset
                                            // taken from the locator. A wrong signature fails with
                                            // both values in hex.
                                            Streams.buffered(handle.sourceAt(zip64Offset)).use { zip64 ->
                                                val signature = zip64.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + ZipEntries.hex(101075792) +
                                                            " but was " + ZipEntries.hex(signature),
                                                    )
                                                }
                                                // Skips 12 bytes to reach the disk numbers, then
                                                // applies the same spanned-archive checks as the
                                                // 32-bit record, using 64-bit counts.
                                                zip64.skip(12L)
                                                val diskNumber = zip64.readIntLe()
                                                val centralDirectoryDisk = zip64.readIntLe()
                                                val entryCount = zip64.readLongLe()
                                                if (entryCount != zip64.readLongLe() || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips 8 bytes to the 64-bit central directory
                                                // offset. The replacement directory keeps the
                                                // comment length from the 32-bit record.
                                                zip64.skip(8L)
                                                val centralDirectoryOffset = zip64.readLongLe()
                                                directory = EndOfCentralDirectory(commentByteCount, entryCount, centralDirectoryOffset)
                                            }
                                        }
                                    }
                                }
                                val centralDirectoryOffset = directory.centralDirectoryOffset
                                val entries = ArrayList<ArchiveEntry>()
                                // Reads exactly entryCount entries in sequence from the central
                                // directory offset. Each entry is read whether or not it is kept,
                                // so the stream position stays aligned.
                                Streams.buffered(handle.sourceAt(centralDirectoryOffset)).use { source ->
                                    var index = 0L
                                    val entryCount = directory.entryCount
                                    while (index < entryCount) {
                                        val entry = ZipEntries.readEntry(source)
                                        // Any entry whose local header offset is not strictly
                                        // below the central directory offset aborts the whole
                                        // archive with an IOException.
                                        if (entry.offset >= centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Only paths accepted by ResourceFilter.keepPath are
                                        // indexed. Rejected entries are read and dropped.
                                        if (ResourceFilter.keepPath(entry.canonicalPath)) {
                                            entries.add(entry)
                                        }
                                        index++
                                    }
                                }
                                ZipFileStore(zipPath, fileSystem, ZipEntries.buildIndex(entries))
                            }
                            // Each jar is paired with the classpath root so its contents appear
                            // under that root.
                            Pair(zipStore, ClasspathFileStore.root)
                        }
                    }
                    if (pair != null) {
                        arrayList2.add(pair)
                    }
                }
                // Returns a new list with directory entries first, followed by jar entries, in the
                // order the class loader enumerated them.
                arrayList + arrayList2
            }
            3 -> {
                val pending = payload as PendingValue
                val handler = pending.handler
                // The pending value must already be set; a null value fails with
                // IllegalArgumentException before the handler is called. The handler's result is
                // returned.
                val value = pending.value ?: throw IllegalArgumentException("Value should be initialized")
                handler.bind(pending, value)
            }
            4 -> {
                do {
                    val registry = payload as StateObserverRegistry
                    // Notification runs under the registry lock. The isNotifying flag makes a
                    // nested call skip delivery rather than loop over the scopes again.
                    synchronized(registry.lock) {
                        if (!registry.isNotifying) {
                            registry.isNotifying = true
                            try {
                                val scopes = registry.scopes
                                val content = scopes.content
                                val count = scopes.size
                                for (index in 0 until count) {
                                    // Each scope's changed set is walked in place. Every element
                                    // in an occupied slot is passed to that scope's onChanged, and
                                    // the set is cleared afterwards.
                                    val scope = content[index] as ObservedScope
                                    val changed = scope.changed
                                    val onChanged = scope.onChanged
                                    val elements = changed.elements
                                    val metadata = changed.metadata
                                    // Metadata is read as 64-bit words of eight bytes each. Only
                                    // words 0 to size minus 2 are scanned, so a size below 2 means
                                    // there is nothing to deliver.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // A metadata byte below 0x80 marks an occupied slot.
                                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // Every group before the last yields 8 slots. At the
                                                // last group the inverted difference has its sign
                                                // bit set, so the count drops to 7 and the loop ends
                                                // after that group.
                                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slots) {
                                                    if ((word and 0xffL) < 128L) {
                                                        // The element index is group times 8 plus slot; for
                                                        // example, group 1, slot 2 reads elements[10].
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    // Shifting by 8 brings the next slot's byte into the
                                                    // low position for the below-128 test.
                                                    word = word shr 8
                                                }
                                                if (slots != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    changed.clear()
                                }
                            } finally {
                                // The flag is reset in finally, so an exception from onChanged
                                // does not leave the registry stuck in notifying mode.
                                registry.isNotifying = false
                            }
                        }
                    }
                } while (StateObserverRegistry.drainChanges(
                        payload as StateObserverRegistry,
                    )
                )
                Unit
            }
            5 -> {
                val layout = payload as PopupWindowLayout
                val coordinates = PopupWindowLayout.anchorCoordinates(layout)
                // True only when the anchor coordinates exist and are attached and the popup
                // content size is already known.
                coordinates != null && coordinates.isAttached() && layout.popupContentSize != null
            }
            6 -> {
                (payload as Trigger).fire()
                Unit
            }
            7 -> {
                (payload as Trigger).fire()
                Unit
            }
            8 -> {
                (payload as FocusableNode).resolveProperties()
                Unit
            }
            9 -> {
                // Each call creates a new single-thread scheduled executor and hands it, with the
                // integration's Sentry options, to the helper, returning the helper's result.
                val service: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(I_2(2))
                val options = (payload as ReplayIntegration).options
                io.sentry.android.replay.util.b_2(service, options)
            }
            10 -> {
                // Same as the previous branch, but with a different thread-factory argument and
                // options read from the capture object.
                val service: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(I_2(3))
                val options = (payload as io.sentry.android.replay.capture.d_2).a_3
                io.sentry.android.replay.util.b_2(service, options)
            }
            11 -> {
                // Returns a fresh matrix pre-scaled by the two config values, used as the x and y
                // factors respectively.
                val matrix = Matrix()
                val config = (payload as io.sentry.android.replay.screenshot.c).d
                matrix.preScale(config.c, config.d)
                matrix
            }
            12 -> {
                val session = payload as CodecContext
                val config = session.config as io.sentry.android.replay.video.a_2
                val options = session.options as SentryOptions
                val mimeType = config.f
                var bitRate = config.e
                // The encoder's capabilities for the MIME type are queried so the configured
                // bitrate can be clamped into the supported range. For example, a range of 100000
                // to 2000000 turns 5000000 into 2000000.
                try {
                    val videoCapabilities = (session.codec as MediaCodec).codecInfo
                        .getCapabilitiesForType(mimeType).videoCapabilities
                    if (!videoCapabilities.bitrateRange.contains(bitRate)) {
                        options.logger.log(
                            SentryLevel.DEBUG,
                            "Encoder doesn't support the provided bitRate: $bitRate, the value will be clamped to the closest one",
                        )
                        bitRate = videoCapabilities.bitrateRange.clamp(bitRate)
                    }
                } catch (e: Throwable) {
                    // If the capabilities cannot be read, the failure is logged at debug level and
                    // the unclamped bitrate is used.
                    options.logger.log(SentryLevel.DEBUG, "Could not retrieve MediaCodec info", e)
                }
                // Builds the video format from the config's dimensions, then sets the color
                // format, the possibly clamped bitrate, the frame rate as a float and a key-frame
                // interval of 6 seconds.
                val format = MediaFormat.createVideoFormat(mimeType, config.b, config.c)
                format.setInteger("color-format", 2130708361)
                format.setInteger("bitrate", bitRate)
                format.setFloat("frame-rate", config.d.toFloat())
                format.setInteger("i-frame-interval", 6)
                format
            }
            13 -> {
                val painter = payload as VectorPainter
                val drawCount = painter.e0
                val invalidations = painter.Z
                // The invalidation counter is bumped only while it still equals drawCount, so
                // repeated calls before drawCount changes increment it once.
                if (drawCount == invalidations.readInt()) {
                    invalidations.writeInt(invalidations.readInt() + 1)
                }
                Unit
            }
            14 -> (payload as ValueBox).content
            15 -> (payload as ComputedValue).compute()
            // Reads the motion scales from the payload scope's coroutine context.
            16 -> MotionScales.fromContext((payload as CoroutineScope).coroutineContext)
            17 -> {
                (payload as ClickHandlerNode).onClick.invoke()
                true
            }
            18 -> {
                // Searches for a focus target in two phases. First come the owner's node and its
                // delegates, then the child chain depth-first. The first focusable found gets
                // focus, or focus is passed to its children when it cannot take focus itself, and
                // that result is returned.
                val owner: ChainNode = payload as FocusForwardingNode
                val fallback = DefaultFocusHandler.INSTANCE
                var current: ChainNode? = owner.node
                var pending: GrowableArray<ChainNode>? = null
                // The node itself and its delegates come first.
                while (current != null) {
                    val candidate: ChainNode = current
                    if (candidate is FocusableNode) {
                        return if (candidate.resolveProperties().canFocus) {
                            candidate.requestFocus(7)
                        } else {
                            FocusTraversal.requestFocusInChildren(candidate, 7, fallback)
                        }
                    }
                    // A delegating node with the 0x400 kind bit is expanded. A single matching
                    // delegate is followed directly. When there are several, all of them,
                    // including the first, go onto the pending stack and are visited by popping.
                    if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingChainNode) {
                        var delegate = candidate.firstDelegate
                        var matches = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and 0x400) != 0) {
                                if (++matches == 1) {
                                    current = delegate
                                } else {
                                    if (pending == null) {
                                        pending = GrowableArray(arrayOfNulls<ChainNode>(16))
                                    }
                                    if (current != null) {
                                        pending.add(current)
                                        current = null
                                    }
                                    pending.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (matches == 1) {
                            continue
                        }
                    }
                    // The next node comes from the pending stack. Popping an empty or absent stack
                    // gives null, which ends the first phase.
                    current = NodeStacks.pop(pending)
                }
                // Otherwise search the children depth-first.
                if (!owner.node.isAttached) {
                    // The child search requires an attached node; otherwise Checks.illegalState is
                    // raised.
                    Checks.illegalState("visitChildren called on an unattached node")
                }
                val branches = GrowableArray(arrayOfNulls<ChainNode>(16))
                val start = owner.node
                val firstChild = start.child
                if (firstChild == null) {
                    // With no direct child, the start node's children are pushed through
                    // NodeStacks. Otherwise the child chain starts from the first child.
                    NodeStacks.pushChildren(branches, start)
                } else {
                    branches.add(firstChild)
                }
                while (branches.size != 0) {
                    val popped = branches.removeAt(branches.size - 1) as ChainNode
                    // Subtrees whose aggregate kind set lacks the 0x400 bit are not examined; only
                    // their children are pushed for later.
                    if ((popped.aggregateKindSet and 0x400) == 0) {
                        NodeStacks.pushChildren(branches, popped)
                        continue
                    }
                    var node: ChainNode? = popped
                    while (node != null) {
                        // Only the first node in a popped chain that has the bit is searched,
                        // using the same delegate expansion as above. The break then stops that
                        // chain from going deeper.
                        if ((node.kindSet and 0x400) != 0) {
                            var candidate: ChainNode? = node
                            var delegates: GrowableArray<ChainNode>? = null
                            while (candidate != null) {
                                val target: ChainNode = candidate
                                if (target is FocusableNode) {
                                    return if (target.resolveProperties().canFocus) {
                                        target.requestFocus(7)
                                    } else {
                                        FocusTraversal.requestFocusInChildren(target, 7, fallback)
                                    }
                                }
                                if ((target.kindSet and 0x400) != 0 && target is DelegatingChainNode) {
                                    var delegate = target.firstDelegate
                                    var matches = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++matches == 1) {
                                                candidate = delegate
                                            } else {
                                                if (delegates == null) {
                                                    delegates = GrowableArray(arrayOfNulls<ChainNode>(16))
                                                }
                                                if (candidate != null) {
                                                    delegates.add(candidate)
                                                    candidate = null
                                                }
                                                delegates.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (matches == 1) {
                                        continue
                                    }
                                }
                                candidate = NodeStacks.pop(delegates)
                            }
                            break
                        }
                        node = node.child
                    }
                }
                // No focusable node was found in either phase.
                false
            }
            19 -> PainterCallback(payload as DrawablePainter, 0)
            20 -> {
                // Builds the client coroutine context: a parentless supervisor job, a keyed error
                // handler, the dispatcher read from the engine payload and the name
                // ktor-cio-context.
                val supervisor = SupervisorWork(null)
                val handlerKey = HandlerKey.INSTANCE
                (supervisor + KeyedErrorHandler(handlerKey))
                    .plus((payload as io.ktor.client.engine.cio.d_2).d.value as CoroutineDispatcher)
                    .plus(ContextName("ktor-cio-context"))
            }
            21 -> {
                val node = payload as SpecConsumerNode
                // Reads the screen metrics local at this node and installs a new decay spec built
                // from them in the node's spec holder.
                val metrics = NodeLocals.currentValueOf(node, LocalKeys.screenMetrics) as ScreenMetrics
                val holder = node.specHolder
                val decay = MetricsDecay(metrics)
                holder.decaySpec = DecaySpec(decay)
                Unit
            }
            22 -> {
                val state = (payload as SubcomposeStateHolder).state()
                val root = state.root
                val childCount = (root.children() as TrackedList).items.size
                // Work is done only when the root's child count differs from knownChildCount. This
                // branch does not update that count.
                if (state.knownChildCount != childCount) {
                    val slotStates = state.nodeStates
                    val values = slotStates.values
                    val metadata = slotStates.metadata
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // A metadata byte below 0x80 marks an occupied slot.
                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slots) {
                                    if ((word and 0xffL) < 128L) {
                                        (values[(group shl 3) + slot] as SlotState).forceRecompose = true
                                    }
                                    word = word shr 8
                                }
                                if (slots != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // A remeasure is requested only when the root is not already updating.
                    if (!root.isUpdating()) {
                        TreeNode.requestRemeasure(root, false, 7)
                    }
                }
                Unit
            }
            23 -> (payload as RequestState).result
            24 -> {
                val registry = payload as LocalsRegistry
                val nodeKeys = registry.nodeKeys
                val nodeUpdates = registry.nodeUpdates
                val treeKeys = registry.treeKeys
                // The scheduled flag is cleared before processing, so an invalidation raised
                // during the refreshes below can schedule another run.
                registry.invalidationScheduled = false
                // A HashSet collects consumers from both passes, so a consumer reached through
                // several keys is refreshed only once.
                val consumers = HashSet<LocalConsumerNode>()
                val treeUpdates = registry.treeUpdates
                val trees = treeUpdates.content
                val treeCount = treeUpdates.size
                for (index in 0 until treeCount) {
                    val tree = trees[index] as TreeNode
                    // treeUpdates and treeKeys are parallel lists read at the same index. Trees
                    // whose head node is detached are skipped.
                    val key = treeKeys.content[index] as LocalKey
                    val head = tree.nodes.head
                    if (head.isAttached) {
                        LocalsRegistry.invalidateConsumers(head, key, consumers)
                    }
                }
                // Both tree lists are cleared together so the indexes stay paired. The node lists
                // are handled the same way below.
                treeUpdates.clear()
                treeKeys.clear()
                val nodes = nodeUpdates.content
                val nodeCount = nodeUpdates.size
                for (index in 0 until nodeCount) {
                    val node: ChainNode = nodes[index] as LocalConsumerNode
                    val key = nodeKeys.content[index] as LocalKey
                    if (node.isAttached) {
                        LocalsRegistry.invalidateConsumers(node, key, consumers)
                    }
                }
                nodeUpdates.clear()
                nodeKeys.clear()
                // Consumers are refreshed only after every update has been collected and every
                // list cleared.
                for (consumer in consumers) {
                    consumer.refreshLocals()
                }
                Unit
            }
            25 -> {
                val delegate = (payload as TreeNode).layoutDelegate
                // Marks the children dirty on the measure pass and, when one exists, on the
                // lookahead pass too.
                delegate.measurePass.childrenDirty = true
                val lookahead = delegate.lookaheadPass
                if (lookahead != null) {
                    lookahead.childrenDirty = true
                }
                Unit
            }
            else -> {
                val block = payload as Function1<Any?, *>
                // The block writes into one shared layer-properties object, which persists between
                // calls.
                val properties = LayerCoordinator.sharedLayerProperties
                block.invoke(properties)
                // The outline is recomputed after the block runs, so it reflects any shape, size,
                // direction or metrics the block just set.
                properties.outline = properties.shape.outlineFor(properties.size, properties.direction, properties.metrics)
                Unit
            }
        }
    }
}
