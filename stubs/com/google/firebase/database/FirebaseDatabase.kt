// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database), which is
// not served: only the members the app calls. One JSON tree lives in memory for the process;
// setValue, updateChildren (multi-path), removeValue, get, value listeners and onDisconnect
// operations (run when the client goes offline) work as the SDK's do, listeners being told
// synchronously after each write whose path touches theirs. Server values ({".sv": {"increment": n}},
// ServerValue.increment's wire form) are resolved as the server does when they are written.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class DatabaseException(message: String) : RuntimeException(message)

class DatabaseError internal constructor(val code: Int, val message: String) {
    fun toException() = DatabaseException(message)

    companion object {
        const val DISCONNECTED = -4
        const val PERMISSION_DENIED = -3
    }
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

class DataSnapshot internal constructor(val ref: DatabaseReference, private val stored: Any?) {
    val key: String? get() = ref.key
    val value: Any? get() = Tree.copy(stored)
    fun exists(): Boolean = stored != null
    fun hasChildren(): Boolean = (stored as? Map<*, *>)?.isNotEmpty() == true
    fun child(path: String) = DataSnapshot(ref.child(path), Tree.read(stored, Tree.split(path)))
    /**
     * Children keep the order they were written in here; the SDK orders a snapshot's children by
     * key, integer-like keys first.
     */
    val children: Iterable<DataSnapshot>
        get() = (stored as? Map<*, *>)?.keys?.map { child(it.toString()) }.orEmpty()
}

open class Query internal constructor(internal val database: FirebaseDatabase, internal val segments: List<String>) {
    fun get(): Task<DataSnapshot> = Tasks.forResult(database.tree.snapshot(this as? DatabaseReference ?: DatabaseReference(database, segments)))

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.tree.listen(DatabaseReference(database, segments), listener)
        return listener
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        listener.onDataChange(database.tree.snapshot(DatabaseReference(database, segments)))
    }

    fun removeEventListener(listener: ValueEventListener) = database.tree.unlisten(listener)
}

class DatabaseReference internal constructor(database: FirebaseDatabase, segments: List<String>) : Query(database, segments) {
    val key: String? get() = segments.lastOrNull()
    val parent: DatabaseReference? get() = if (segments.isEmpty()) null else DatabaseReference(database, segments.dropLast(1))
    val root: DatabaseReference get() = DatabaseReference(database, emptyList())

    fun child(pathString: String) = DatabaseReference(database, segments + Tree.split(pathString))

    /**
     * Values other than numbers, booleans, strings, maps and lists are stored as given; the SDK
     * turns a plain object into a map of its properties.
     */
    fun setValue(value: Any?): Task<Void> = database.tree.write(mapOf(segments to value))

    fun removeValue(): Task<Void> = setValue(null)

    /** Each key is a path below this reference; all of them change together. */
    fun updateChildren(update: Map<String, Any?>): Task<Void> =
        database.tree.write(update.entries.associate { (path, value) -> segments + Tree.split(path) to value })

    fun onDisconnect() = OnDisconnect(this)

    override fun toString() = "https://misato-local.firebaseio.com/" + segments.joinToString("/")
    override fun equals(other: Any?) = other is DatabaseReference && other.segments == segments
    override fun hashCode() = segments.hashCode()
}

/** Writes that the server makes once this client is gone ([FirebaseDatabase.goOffline]). */
class OnDisconnect internal constructor(private val ref: DatabaseReference) {
    fun setValue(value: Any?): Task<Void> = queue(mapOf(ref.segments to value))
    fun removeValue(): Task<Void> = setValue(null)
    fun updateChildren(update: Map<String, Any?>): Task<Void> =
        queue(update.entries.associate { (path, value) -> ref.segments + Tree.split(path) to value })

    fun cancel(): Task<Void> {
        synchronized(ref.database.tree) { ref.database.onDisconnect.removeAll { it.first == ref.segments } }
        return Tasks.forResult(null)
    }

    private fun queue(writes: Map<List<String>, Any?>): Task<Void> {
        synchronized(ref.database.tree) { ref.database.onDisconnect += ref.segments to writes }
        return Tasks.forResult(null)
    }
}

class FirebaseDatabase private constructor() {
    internal val tree = Tree()
    internal val onDisconnect = ArrayList<Pair<List<String>, Map<List<String>, Any?>>>()

    val reference: DatabaseReference get() = DatabaseReference(this, emptyList())

    fun getReference(path: String) = DatabaseReference(this, Tree.split(path))

    /**
     * Runs the queued onDisconnect writes at once, in queue order; the SDK leaves them to the
     * server, which runs them when the connection drops.
     */
    fun goOffline() {
        val writes = synchronized(tree) { onDisconnect.toList().also { onDisconnect.clear() } }
        writes.forEach { (_, w) -> tree.write(w) }
    }

    fun goOnline() {}

    companion object {
        // One instance a running application, as the real SDK keeps one a process.
        private val instances = java.util.WeakHashMap<Any, FirebaseDatabase>()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = synchronized(instances) {
            instances.getOrPut(android.app.ActivityThread.currentApplication() ?: Unit) { FirebaseDatabase() }
        }
    }
}

val Query.snapshots: Flow<DataSnapshot>
    get() = callbackFlow {
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                trySend(snapshot)
            }

            override fun onCancelled(error: DatabaseError) {
                close(error.toException())
            }
        }
        addValueEventListener(listener)
        awaitClose { removeEventListener(listener) }
    }

/** The JSON tree and its listeners. */
internal class Tree {
    private var root: Any? = null
    private val listeners = ArrayList<Triple<DatabaseReference, ValueEventListener, Array<Any?>>>()

    fun snapshot(ref: DatabaseReference) = synchronized(this) { DataSnapshot(ref, read(root, ref.segments)) }

    fun listen(ref: DatabaseReference, listener: ValueEventListener) {
        val entry = Triple(ref, listener, arrayOf<Any?>(UNSET))
        synchronized(this) { listeners += entry }
        notifyListeners(listOf(entry))
    }

    fun unlisten(listener: ValueEventListener) = synchronized(this) { listeners.removeAll { it.second === listener } }

    fun write(writes: Map<List<String>, Any?>): Task<Void> {
        synchronized(this) {
            // Paths of one update apply in map order with no overlap check; the SDK rejects an
            // update where one path lies inside another.
            for ((path, value) in writes) root = put(root, path, normalize(resolve(read(root, path), value)))
        }
        notifyListeners(synchronized(this) { listeners.toList() })
        return Tasks.forResult(null)
    }

    /** Tells each listener whose value differs from the one it was last given. */
    private fun notifyListeners(candidates: List<Triple<DatabaseReference, ValueEventListener, Array<Any?>>>) {
        val deliveries = ArrayList<() -> Unit>()
        synchronized(this) {
            for ((ref, listener, last) in candidates) {
                val value = read(root, ref.segments)
                if (last[0] !== UNSET && last[0] == value) continue
                last[0] = value
                deliveries += { listener.onDataChange(DataSnapshot(ref, value)) }
            }
        }
        // Callbacks run on the writing thread; the SDK posts them to the main thread.
        deliveries.forEach { it() }
    }

    companion object {
        private val UNSET = Any()

        /**
         * Segments are not checked for '.', '#', '$', '[' or ']', which the SDK rejects in a path.
         */
        fun split(path: String) = path.split('/').filter { it.isNotEmpty() }

        fun read(node: Any?, path: List<String>): Any? {
            var current = node
            for (segment in path) current = (current as? Map<*, *>)?.get(segment) ?: return null
            return current
        }

        /** A copy of [node] with [value] at [path]; null removes, and empty maps vanish. */
        private fun put(node: Any?, path: List<String>, value: Any?): Any? {
            if (path.isEmpty()) return value
            val map = LinkedHashMap<String, Any?>()
            (node as? Map<*, *>)?.forEach { (k, v) -> map[k.toString()] = v }
            val child = put(map[path[0]], path.drop(1), value)
            if (child == null) map.remove(path[0]) else map[path[0]] = child
            return map.ifEmpty { null }
        }

        /** [value] with its server values worked out against [current]: an increment adds to the number there (0 when absent). */
        private fun resolve(current: Any?, value: Any?): Any? {
            if (value !is Map<*, *>) return value
            // Only increment is resolved; ServerValue.TIMESTAMP, the map {".sv": "timestamp"}, is
            // stored as that map, where the server stores the time in milliseconds.
            val increment = (value[".sv"] as? Map<*, *>)?.get("increment") as? Number
                ?: return value.entries.associate { (k, v) -> k.toString() to resolve(read(current, listOf(k.toString())), v) }
            val base = current as? Number ?: 0L
            return if (base is Long && increment !is Double && increment !is Float) base + increment.toLong()
            else base.toDouble() + increment.toDouble()
        }

        /** As the SDK gives values back: Long, Double, Boolean, String, maps; lists as given. */
        fun normalize(value: Any?): Any? = when (value) {
            is Int -> value.toLong()
            is Short -> value.toLong()
            is Byte -> value.toLong()
            is Float -> value.toDouble()
            is Double -> if (value % 1.0 == 0.0 && !value.isInfinite()) value.toLong() else value
            is Map<*, *> -> value.entries.mapNotNull { (k, v) -> normalize(v)?.let { k.toString() to it } }
                .toMap(LinkedHashMap()).ifEmpty { null }
            is Iterable<*> -> value.map(::normalize)
            is Array<*> -> value.map(::normalize)
            else -> value
        }

        fun copy(value: Any?): Any? = when (value) {
            is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k.toString() to copy(v) }
            is List<*> -> value.map(::copy)
            else -> value
        }
    }
}
