/*
 * Serves one of two unrelated roles, depending on which constructor ran. As an Observable, it
 * keeps a shared value in an AtomicReference and one dispatcher per listener, tracked both in a
 * map keyed by the listener and in a copy-on-write set, and it changes the two together under
 * lock. As a diff helper, it holds a node chain, a node, an offset and two element vectors, and
 * compares elements by position. The fields are typed Any and reused across both roles, so each
 * method casts them to what its own constructor stored.
 */
package app.camera.core

import app.collection.ElementVector
import app.modifier.ModifierElement
import app.modifier.ModifierNode
import app.node.ModifierNodeChain
import app.node.NodeChainDefaults
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/** The dispatcher's active flag and dispatch request, under the names this registry calls. */
private val LatestValueDispatcher.active: AtomicBoolean get() = mActive
private fun LatestValueDispatcher.update(version: Int) = requestDispatch(version)

/**
 * Either keeps listeners that follow a shared value, or holds two element vectors of a
 * node chain for comparison; which one depends on the constructor used.
 */
class ListenerRegistry : Observable {

    // The contents depend on the constructor: in the diff role, lock holds the node, listeners
    // holds the chain, value holds the old vector and listenerMap holds the new one.
    var lock: Any
    var offset: Int
    var flag: Boolean
    var listenerMap: Any
    val listeners: Any
    var value: Any

    // The initial value may be null; it is wrapped, not copied, into the shared reference.
    constructor(initialValue: Any?) {
        lock = Any()
        offset = 0
        flag = false
        listenerMap = HashMap<Any, Any>()
        listeners = CopyOnWriteArraySet<Any>()
        value = AtomicReference(initialValue)
    }

    constructor(
        chain: ModifierNodeChain,
        node: ModifierNode,
        offset: Int,
        before: ElementVector,
        after: ElementVector,
        flag: Boolean
    ) {
        this.listeners = chain
        this.lock = node
        this.offset = offset
        this.value = before
        this.listenerMap = after
        this.flag = flag
    }

    // Both indexes are shifted by offset, e.g. offset 2 with oldIndex 0 and newIndex 1 reads
    // before[2] and after[3]; the two items match when they are equal or of the same class.
    fun areItemsTheSame(oldIndex: Int, newIndex: Int): Boolean {
        val before = value as ElementVector
        val start = offset
        val previous = before.content[oldIndex + start] as ModifierElement
        val next = (listenerMap as ElementVector).content[start + newIndex] as ModifierElement
        val sentinel = NodeChainDefaults.sentinelHead
        return previous == next || previous.javaClass == next.javaClass
    }

    @Suppress("UNCHECKED_CAST")
    override fun addListener(executor: Executor, listener: ErrorListener) {
        // The map and set are updated under lock, but the first dispatch request is made only
        // after the lock is released.
        val latestValueDispatcher = synchronized(lock) {
            // A listener registered again replaces its previous dispatcher.
            val previous = (listenerMap as HashMap<Any, Any>).remove(listener) as LatestValueDispatcher?
            if (previous != null) {
                previous.active.set(false)
                (listeners as CopyOnWriteArraySet<Any>).remove(previous)
            }
            // Each dispatcher is given this registry's AtomicReference itself, not a snapshot of
            // its value.
            val created = LatestValueDispatcher(value as AtomicReference<Any?>, executor, listener)
            (listenerMap as HashMap<Any, Any>).put(listener, created)
            (listeners as CopyOnWriteArraySet<Any>).add(created)
            created
        }
        // A dispatch is requested with version 0 right after the listener is registered.
        latestValueDispatcher.update(0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeListener(listener: ErrorListener) {
        synchronized(lock) {
            // An unknown listener is ignored; a dispatcher that is found is deactivated before it
            // is dropped from the set.
            val latestValueDispatcher = (listenerMap as HashMap<Any, Any>).remove(listener) as LatestValueDispatcher?
            if (latestValueDispatcher != null) {
                latestValueDispatcher.active.set(false)
                (listeners as CopyOnWriteArraySet<Any>).remove(latestValueDispatcher)
            }
        }
    }
}
