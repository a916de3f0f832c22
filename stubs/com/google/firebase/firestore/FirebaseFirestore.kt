// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which is not served: only
// the members the app calls. Documents live in memory for the process; set, update (dotted field
// paths and the FieldValue sentinels), delete, get, queries (where, orderBy, limit), write
// batches and snapshot listeners with their document changes work as the SDK's do, listeners
// being told synchronously after each write.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.util.UUID
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class FirebaseFirestoreException(message: String, val code: Code) : FirebaseException(message) {
    enum class Code {
        OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS,
        PERMISSION_DENIED, RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE,
        UNIMPLEMENTED, INTERNAL, UNAVAILABLE, DATA_LOSS, UNAUTHENTICATED,
    }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FieldPath private constructor(internal val segments: List<String>) {
    override fun toString() = segments.joinToString(".")
    override fun equals(other: Any?) = other is FieldPath && other.segments == segments
    override fun hashCode() = segments.hashCode()

    companion object {
        @JvmStatic fun of(vararg fieldNames: String) = FieldPath(fieldNames.toList())
        // Splits on every dot, with no backtick quoting; the SDK lets a field name hold dots or
        // other characters when it is quoted in backticks.
        internal fun parse(path: String) = FieldPath(path.split('.'))
    }
}

/** Sentinels that an update or set applies to the stored value. */
abstract class FieldValue internal constructor() {
    internal object Delete : FieldValue()
    internal object ServerTimestamp : FieldValue()
    internal class Increment(val by: Number) : FieldValue()
    internal class ArrayUnion(val elements: List<Any?>) : FieldValue()
    internal class ArrayRemove(val elements: List<Any?>) : FieldValue()

    companion object {
        @JvmStatic fun delete(): FieldValue = Delete
        @JvmStatic fun serverTimestamp(): FieldValue = ServerTimestamp
        @JvmStatic fun increment(l: Long): FieldValue = Increment(l)
        @JvmStatic fun increment(d: Double): FieldValue = Increment(d)
        @JvmStatic fun arrayUnion(vararg elements: Any?): FieldValue = ArrayUnion(elements.map(Store::normalize))
        @JvmStatic fun arrayRemove(vararg elements: Any?): FieldValue = ArrayRemove(elements.map(Store::normalize))
    }
}

open class DocumentSnapshot internal constructor(
    private val firestore: FirebaseFirestore,
    private val path: String,
    internal val stored: Map<String, Any?>?,
) {
    val id: String get() = path.substringAfterLast('/')
    val reference: DocumentReference get() = DocumentReference(firestore, path)
    fun exists(): Boolean = stored != null

    @Suppress("UNCHECKED_CAST")
    open val data: Map<String, Any>? get() = stored?.let { Store.copy(it) as Map<String, Any> }

    fun get(field: String): Any? = stored?.let { Store.read(it, FieldPath.parse(field).segments) }?.let(Store::copy)
}

class QueryDocumentSnapshot internal constructor(firestore: FirebaseFirestore, path: String, stored: Map<String, Any?>) :
    DocumentSnapshot(firestore, path, stored) {
    override val data: Map<String, Any> get() = super.data!!
}

class DocumentChange internal constructor(val type: Type, val document: QueryDocumentSnapshot, val oldIndex: Int, val newIndex: Int) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}

class QuerySnapshot internal constructor(
    val query: Query,
    val documents: List<DocumentSnapshot>,
    val documentChanges: List<DocumentChange>,
) : Iterable<QueryDocumentSnapshot> {
    val isEmpty: Boolean get() = documents.isEmpty()
    fun size(): Int = documents.size
    override fun iterator(): Iterator<QueryDocumentSnapshot> = documents.map { it as QueryDocumentSnapshot }.iterator()
}

class DocumentReference internal constructor(val firestore: FirebaseFirestore, path: String) {
    /**
     * No check that a document path has an even number of segments, or a collection path an odd
     * one; the SDK throws IllegalArgumentException for either.
     */
    val path: String = Store.trim(path)
    val id: String get() = path.substringAfterLast('/')
    val parent: CollectionReference get() = CollectionReference(firestore, path.substringBeforeLast('/'))

    fun collection(collectionPath: String) = CollectionReference(firestore, "$path/${Store.trim(collectionPath)}")

    fun get(): Task<DocumentSnapshot> = firestore.store.task { firestore.store.snapshot(path) }

    fun set(data: Any): Task<Void> = firestore.store.write { it.set(path, data) }

    fun update(data: Map<String, Any?>): Task<Void> = firestore.store.write { it.update(path, data) }

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> {
        val map = linkedMapOf(field to value)
        moreFieldsAndValues.toList().chunked(2).forEach { (k, v) -> map[k.toString()] = v }
        return update(map)
    }

    fun delete(): Task<Void> = firestore.store.write { it.delete(path) }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        firestore.store.listen(Store.DocumentTarget(path), listener)

    override fun equals(other: Any?) = other is DocumentReference && other.path == path
    override fun hashCode() = path.hashCode()
}

open class Query internal constructor(
    val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    internal val filters: List<Store.Filter> = emptyList(),
    internal val orders: List<Pair<FieldPath, Direction>> = emptyList(),
    internal val limit: Long? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun where(field: FieldPath, op: String, value: Any?) =
        Query(firestore, collectionPath, filters + Store.Filter(field, op, Store.normalize(value)), orders, limit)

    fun whereEqualTo(field: String, value: Any?) = where(FieldPath.parse(field), "==", value)
    fun whereEqualTo(field: FieldPath, value: Any?) = where(field, "==", value)
    fun whereNotEqualTo(field: String, value: Any?) = where(FieldPath.parse(field), "!=", value)
    fun whereGreaterThan(field: String, value: Any) = where(FieldPath.parse(field), ">", value)
    fun whereGreaterThanOrEqualTo(field: String, value: Any) = where(FieldPath.parse(field), ">=", value)
    fun whereLessThan(field: String, value: Any) = where(FieldPath.parse(field), "<", value)
    fun whereLessThanOrEqualTo(field: String, value: Any) = where(FieldPath.parse(field), "<=", value)
    fun whereIn(field: String, values: List<Any?>) = where(FieldPath.parse(field), "in", values)
    fun whereNotIn(field: String, values: List<Any?>) = where(FieldPath.parse(field), "not-in", values)
    fun whereArrayContains(field: String, value: Any) = where(FieldPath.parse(field), "array-contains", value)

    @JvmOverloads
    fun orderBy(field: String, direction: Direction = Direction.ASCENDING) =
        Query(firestore, collectionPath, filters, orders + (FieldPath.parse(field) to direction), limit)

    fun limit(limit: Long) = Query(firestore, collectionPath, filters, orders, limit)

    fun get(): Task<QuerySnapshot> = firestore.store.task {
        val docs = firestore.store.run(this)
        QuerySnapshot(this, docs, docs.mapIndexed { i, d -> DocumentChange(DocumentChange.Type.ADDED, d, -1, i) })
    }

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.store.listen(Store.QueryTarget(this), listener)
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, Store.trim(path)) {
    val id: String get() = collectionPath.substringAfterLast('/')
    val path: String get() = collectionPath

    /**
     * IDs here are 20 lowercase hex digits; the SDK draws its 20 characters from upper- and
     * lowercase letters and digits.
     */
    fun document(): DocumentReference = document(UUID.randomUUID().toString().replace("-", "").take(20))
    fun document(documentPath: String) = DocumentReference(firestore, "$collectionPath/${Store.trim(documentPath)}")
    fun add(data: Any): Task<DocumentReference> {
        val ref = document()
        return ref.set(data).continueWith { ref }
    }
}

class WriteBatch internal constructor(private val firestore: FirebaseFirestore) {
    /**
     * Kept after commit, so committing again reapplies every write; the SDK throws once a
     * committed batch is used again.
     */
    private val operations = ArrayList<(Store.Writer) -> Unit>()

    fun set(ref: DocumentReference, data: Any) = apply { operations += { it.set(ref.path, data) } }
    fun update(ref: DocumentReference, data: Map<String, Any?>) = apply { operations += { it.update(ref.path, data) } }
    fun delete(ref: DocumentReference) = apply { operations += { it.delete(ref.path) } }

    /** All operations apply together, or none when one fails. */
    fun commit(): Task<Void> = firestore.store.write { writer -> operations.forEach { it(writer) } }
}

class FirebaseFirestore private constructor() {
    internal val store = Store(this)

    fun document(documentPath: String) = DocumentReference(this, documentPath)
    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)
    fun batch() = WriteBatch(this)

    companion object {
        // One instance a running application, as the real SDK keeps one a process.
        private val instances = java.util.WeakHashMap<Any, FirebaseFirestore>()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = synchronized(instances) {
            instances.getOrPut(android.app.ActivityThread.currentApplication() ?: Unit) { FirebaseFirestore() }
        }
    }
}

fun DocumentReference.snapshots(): Flow<DocumentSnapshot> = callbackFlow {
    val registration = addSnapshotListener { value, error ->
        if (error != null) close(error) else if (value != null) trySend(value)
    }
    awaitClose { registration.remove() }
}

fun Query.snapshots(): Flow<QuerySnapshot> = callbackFlow {
    val registration = addSnapshotListener { value, error ->
        if (error != null) close(error) else if (value != null) trySend(value)
    }
    awaitClose { registration.remove() }
}

/** The in-memory database: documents by path, and the listeners on documents and queries. */
internal class Store internal constructor(private val firestore: FirebaseFirestore) {
    internal class Filter(val field: FieldPath, val op: String, val value: Any?)

    internal sealed class Target
    internal class DocumentTarget(val path: String) : Target()
    internal class QueryTarget(val query: Query) : Target()

    private class Listener(val target: Target, val callback: EventListener<Any>) {
        var last: List<QueryDocumentSnapshot>? = null
        var lastDoc: Map<String, Any?>? = null
        var delivered = false
    }

    private val documents = LinkedHashMap<String, Map<String, Any?>>()
    private val listeners = ArrayList<Listener>()

    internal inner class Writer(val pending: LinkedHashMap<String, Map<String, Any?>?>) {
        private fun current(path: String) = if (pending.containsKey(path)) pending[path] else documents[path]

        @Suppress("UNCHECKED_CAST")
        fun set(path: String, data: Any) {
            val map = LinkedHashMap<String, Any?>()
            // Only a Map is accepted and other data fails with ClassCastException, where the SDK
            // maps a plain object's properties; FieldValue.delete() here just drops the key, which
            // the SDK rejects in a set without merge.
            for ((key, value) in data as Map<String, Any?>) apply(map, listOf(key), value)
            pending[path] = map
        }

        fun update(path: String, data: Map<String, Any?>) {
            val map = current(path)?.let { copy(it) as LinkedHashMap<String, Any?> }
                ?: throw FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
            for ((key, value) in data) apply(map, FieldPath.parse(key).segments, value)
            pending[path] = map
        }

        fun delete(path: String) {
            pending[path] = null
        }
    }

    internal fun <T> task(block: () -> T): Task<T> = try {
        Tasks.forResult(synchronized(this) { block() })
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    internal fun write(block: (Writer) -> Unit): Task<Void> {
        val result = task<Void?> {
            val writer = Writer(LinkedHashMap())
            block(writer)
            for ((path, data) in writer.pending) if (data == null) documents.remove(path) else documents[path] = data
            null
        }
        if (result.isSuccessful) notifyListeners()
        @Suppress("UNCHECKED_CAST")
        return result as Task<Void>
    }

    internal fun snapshot(path: String) = DocumentSnapshot(firestore, path, documents[path])

    @Suppress("UNCHECKED_CAST")
    internal fun listen(target: Target, callback: EventListener<*>): ListenerRegistration {
        val listener = Listener(target, callback as EventListener<Any>)
        synchronized(this) { listeners += listener }
        notifyListeners()
        return ListenerRegistration { synchronized(this) { listeners -= listener } }
    }

    internal fun run(query: Query): List<QueryDocumentSnapshot> {
        val prefix = query.collectionPath + "/"
        var docs = documents.filter { (path, data) ->
            path.startsWith(prefix) && '/' !in path.substring(prefix.length) && query.filters.all { matches(data, it) }
        }.map { (path, data) -> QueryDocumentSnapshot(firestore, path, data) }
        // Documents with no orderBy, and ties, keep insertion order here; Firestore orders them by
        // document ID.
        for ((field, direction) in query.orders.reversed()) {
            docs = docs.filter { read(it.stored!!, field.segments) != null }
                .sortedWith { a, b -> compare(read(a.stored!!, field.segments), read(b.stored!!, field.segments)) }
                .let { if (direction == Query.Direction.DESCENDING) it.reversed() else it }
        }
        return query.limit?.let { docs.take(it.toInt()) } ?: docs
    }

    /** Delivers to each listener whose result changed since it was last told. */
    private fun notifyListeners() {
        val deliveries = ArrayList<() -> Unit>()
        synchronized(this) {
            for (listener in listeners.toList()) {
                when (val target = listener.target) {
                    is DocumentTarget -> {
                        val data = documents[target.path]
                        if (listener.delivered && data == listener.lastDoc) continue
                        listener.delivered = true
                        listener.lastDoc = data
                        val snapshot = DocumentSnapshot(firestore, target.path, data)
                        deliveries += { listener.callback.onEvent(snapshot, null) }
                    }
                    is QueryTarget -> {
                        val docs = run(target.query)
                        val before = listener.last.orEmpty()
                        val changes = ArrayList<DocumentChange>()
                        // oldIndex and newIndex are positions in the full old and new lists; the
                        // SDK gives each as if all earlier changes in the list had already been
                        // applied.
                        before.forEachIndexed { i, old ->
                            if (docs.none { it.id == old.id }) changes += DocumentChange(DocumentChange.Type.REMOVED, old, i, -1)
                        }
                        docs.forEachIndexed { i, doc ->
                            val oldIndex = before.indexOfFirst { it.id == doc.id }
                            when {
                                oldIndex < 0 -> changes += DocumentChange(DocumentChange.Type.ADDED, doc, -1, i)
                                before[oldIndex].stored != doc.stored -> changes += DocumentChange(DocumentChange.Type.MODIFIED, doc, oldIndex, i)
                            }
                        }
                        if (listener.delivered && changes.isEmpty()) continue
                        listener.delivered = true
                        listener.last = docs
                        val snapshot = QuerySnapshot(target.query, docs, changes)
                        deliveries += { listener.callback.onEvent(snapshot, null) }
                    }
                }
            }
        }
        // Callbacks run on the writing thread before the write returns; the SDK delivers them on
        // the main thread.
        deliveries.forEach { it() }
    }

    private fun matches(data: Map<String, Any?>, filter: Filter): Boolean {
        val present = contains(data, filter.field.segments)
        val value = read(data, filter.field.segments)
        return when (filter.op) {
            "==" -> present && equal(value, filter.value)
            "!=" -> present && value != null && !equal(value, filter.value)
            "in" -> present && (filter.value as List<*>).any { equal(value, it) }
            "not-in" -> present && value != null && (filter.value as List<*>).none { equal(value, it) }
            "array-contains" -> (value as? List<*>)?.any { equal(it, filter.value) } == true
            else -> {
                if (!present || value == null || typeOrder(value) != typeOrder(filter.value)) return false
                val c = compare(value, filter.value)
                when (filter.op) {
                    ">" -> c > 0
                    ">=" -> c >= 0
                    "<" -> c < 0
                    else -> c <= 0
                }
            }
        }
    }

    companion object {
        internal fun trim(path: String) = path.trim('/')

        private fun equal(a: Any?, b: Any?) =
            if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b

        private fun typeOrder(value: Any?) = when (value) {
            null -> 0
            is Boolean -> 1
            is Number -> 2
            is String -> 4
            is List<*> -> 8
            is Map<*, *> -> 9
            else -> 5
        }

        @Suppress("UNCHECKED_CAST")
        private fun compare(a: Any?, b: Any?): Int {
            val order = typeOrder(a).compareTo(typeOrder(b))
            if (order != 0) return order
            // Arrays and maps of one type compare by their toString text here; Firestore compares
            // arrays element by element.
            return when (a) {
                null -> 0
                is Boolean -> a.compareTo(b as Boolean)
                is Number -> a.toDouble().compareTo((b as Number).toDouble())
                is String -> a.compareTo(b as String)
                else -> a.toString().compareTo(b.toString())
            }
        }

        private fun contains(data: Map<String, Any?>, path: List<String>): Boolean {
            var node: Any? = data
            for (segment in path) {
                val map = node as? Map<*, *> ?: return false
                if (!map.containsKey(segment)) return false
                node = map[segment]
            }
            return true
        }

        internal fun read(data: Map<String, Any?>, path: List<String>): Any? {
            var node: Any? = data
            for (segment in path) node = (node as? Map<*, *>)?.get(segment) ?: return null
            return node
        }

        @Suppress("UNCHECKED_CAST")
        private fun apply(root: LinkedHashMap<String, Any?>, path: List<String>, value: Any?) {
            var node = root
            for (segment in path.dropLast(1)) {
                node = (node[segment] as? LinkedHashMap<String, Any?>) ?: LinkedHashMap<String, Any?>().also { node[segment] = it }
            }
            val key = path.last()
            val old = node[key]
            // Only a sentinel given directly as a field's value is applied; one nested inside a
            // map value is stored as the object itself, whereas the SDK applies sentinels at any
            // depth.
            when (value) {
                FieldValue.Delete -> node.remove(key)
                // Stored as seconds in a Double; the SDK stores a Timestamp and gives it back as
                // com.google.firebase.Timestamp.
                FieldValue.ServerTimestamp -> node[key] = System.currentTimeMillis() / 1000.0
                is FieldValue.Increment -> node[key] = if (old is Long && value.by is Long) old + value.by
                    else if (old is Number) old.toDouble() + value.by.toDouble() else value.by
                is FieldValue.ArrayUnion -> node[key] = ((old as? List<Any?>).orEmpty()).let { list -> list + value.elements.filter { it !in list } }
                is FieldValue.ArrayRemove -> node[key] = ((old as? List<Any?>).orEmpty()).filter { it !in value.elements }
                else -> node[key] = normalize(value)
            }
        }

        /** Stored as Firestore gives values back: whole numbers as Long, others as Double, copies. */
        internal fun normalize(value: Any?): Any? = when (value) {
            is Int -> value.toLong()
            is Short -> value.toLong()
            is Byte -> value.toLong()
            is Float -> value.toDouble()
            is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k.toString() to normalize(v) }
            is Iterable<*> -> value.map(::normalize)
            is Array<*> -> value.map(::normalize)
            is Enum<*> -> value.name
            else -> value
        }

        internal fun copy(value: Any?): Any? = when (value) {
            is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k.toString() to copy(v) }
            is List<*> -> value.map(::copy)
            else -> value
        }
    }
}
