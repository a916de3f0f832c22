/*
 * Bridges JavaScript calls to Firestore. One-shot writes and reads settle a promise, while
 * long-lived document and query listeners are stored under a caller-chosen handle and report back
 * through emitted events. A query spec is a map with path, where, orderBy and limit; compileQuery
 * turns it into a Query, and both getDocs and query use it. Query snapshots are flattened by
 * convertSnapshot into arrays of change entries. The subscriptions map is filled by observeDoc and
 * query, and emptied by unsubscribe or by a listener error.
 */
package ai.misato.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeArray
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.Query.Direction
import com.google.firebase.firestore.QuerySnapshot

public class NativeFirestoreModule(reactContext: ReactApplicationContext) :
    NativeFirestoreModuleSpec(reactContext) {
    private val firestore = FirebaseFirestore.getInstance()

    // Read operations like onSnapshot can be long-lived and need to be canceled. We keep track of the
    // listener registrations by handle so they can be removed later.
    private val subscriptions: MutableMap<String, ListenerRegistration> = LinkedHashMap()
    /**
     * Clauses are applied in a fixed order: every where filter, then every orderBy, then limit.
     * Each Firestore call returns a new Query, so the result is reassigned each time. Required
     * keys are read with !!, so a missing path, field, op, value or direction throws instead of
     * being skipped. For example, {path:"users", where:[{field:"age", op:">=", value:18}],
     * limit:10} becomes collection("users").whereGreaterThanOrEqualTo("age", 18).limit(10).
     */
    private fun compileQuery(queryObject: ReadableMap): Query {
        val collectionPath = queryObject.getString("path")!!
        var query: Query
        query = firestore.collection(collectionPath)
        if (queryObject.hasKey("where")) {
            val whereClauses = queryObject.getArray("where")
            val whereClausesLength = whereClauses!!.size()
            var i = 0
            while (i < whereClausesLength) {
                val whereClause = whereClauses.getMap(i)
                val field = whereClause!!.getString("field")!!
                val op = whereClause.getString("op")!!
                val value = whereClause.unwrapKey("value")!!
                when (op) {
                    isEqualTo -> query = query.whereEqualTo(field, value)
                    isGreaterThan -> query = query.whereGreaterThan(field, value)
                    isGreaterThanOrEqualTo -> query = query.whereGreaterThanOrEqualTo(field, value)
                    isLessThan -> query = query.whereLessThan(field, value)
                    isLessThanOrEqualTo -> query = query.whereLessThanOrEqualTo(field, value)
                    // The cast requires the unwrapped value to be a List, which means a JS array,
                    // for "in" and "not-in". Any other value throws ClassCastException.
                    isIn -> query = query.whereIn(field, value as List<Any>)
                    isNotEqualTo -> query = query.whereNotEqualTo(field, value)
                    isNotIn -> query = query.whereNotIn(field, value as List<Any>)
                    else -> throw Exception("Unknown operator: $op")
                }
                ++i
            }
        }
        if (queryObject.hasKey("orderBy")) {
            val orderByClauses = queryObject.getArray("orderBy")
            val orderByClausesLength = orderByClauses!!.size()
            for (i in 0 until orderByClausesLength) {
                val orderByClause = orderByClauses.getMap(i)
                val field = orderByClause!!.getString("field")!!
                val directionString = orderByClause.getString("direction")!!
                val direction: Direction
                when (directionString) {
                    ascending -> direction = Direction.ASCENDING
                    descending -> direction = Direction.DESCENDING
                    else -> throw Exception("Unknown direction: $directionString")
                }
                query = query.orderBy(field, direction)
            }
        }
        if (queryObject.hasKey("limit")) {
            // The limit is read as an int and widened, because Query.limit takes a long.
            val limit = queryObject.getInt("limit").toLong()
            query = query.limit(limit)
        }
        return query
    }

    /**
     * Only documentChanges are sent, not the whole result set. A listener's first snapshot
     * therefore lists every matching document as added, and later snapshots carry only the deltas.
     * Each entry is the triple [change type, full document path, data].
     */
    private fun convertSnapshot(snapshot: QuerySnapshot): WritableNativeArray {
        val updates = WritableNativeArray()
        for (documentChange in snapshot.documentChanges) {
            val update = WritableNativeArray()
            val changeType = documentChange.type
            val document = documentChange.document
            // The ordinal of DocumentChange.Type runs in the order ADDED, MODIFIED, REMOVED. This
            // matches the documentChangeType constants exported below, 0, 1 and 2.
            update.pushInt(changeType.ordinal)
            update.pushString(document.reference.path)
            update.pushMap(document.data.toWritableNativeMap())
            updates.pushArray(update)
        }
        return updates
    }

    /**
     * Operations are queued in array order on one WriteBatch, and nothing is written until commit,
     * so the batch is applied as a whole or not at all. An unknown op throws while the batch is
     * being built, before any commit.
     */
    override fun batch(operations: ReadableArray, promise: Promise) {
        val batch = firestore.batch()
        val size = operations.size()
        for (i in 0 until size) {
            val operation = operations.getMap(i)!!
            val op = operation.getString("op")!!
            val path = operation.getString("path")!!
            when (op) {
                "set" -> {
                    val data = operation.getMap("data")!!
                    batch.set(firestore.document(path), data.unwrap())
                }
                "update" -> {
                    val data = operation.getMap("data")!!
                    batch.update(firestore.document(path), data.unwrap(firestoreUpdateSubstitutions))
                }
                "delete" -> batch.delete(firestore.document(path))
                else -> throw Exception("Unknown operator: $op")
            }
        }
        // The promise settles once the commit task completes, so a failed commit is reported back
        // to JS. The same holds for setDoc, updateDoc and deleteDoc.
        batch.commit().settle(promise)
    }

    override fun setDoc(path: String, data: ReadableMap, promise: Promise) {
        val docRef = firestore.document(path)
        docRef.set(data.unwrap()).settle(promise)
    }

    override fun updateDoc(path: String, update: ReadableMap, promise: Promise) {
        val docRef = firestore.document(path)
        docRef.update(update.unwrap(firestoreUpdateSubstitutions)).settle(promise)
    }

    override fun deleteDoc(path: String, promise: Promise) {
        val docRef = firestore.document(path)
        docRef.delete().settle(promise)
    }

    override fun getDoc(path: String, promise: Promise) {
        val docRef = firestore.document(path)
        docRef.get().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val result = task.result
                val data = result?.data
                // A document that does not exist has null data, and it resolves to null rather
                // than rejecting.
                promise.resolve(if (result != null && data != null) data.toWritableNativeMap() else null)
            } else {
                promise.reject(task.exception ?: Throwable("Unknown error"))
            }
        }
    }

    /**
     * The registration is kept under handle, so unsubscribe can cancel it later. Every event
     * carries the handle so JS can route it to the matching subscriber. next is null when the
     * document does not exist.
     */
    override fun observeDoc(handle: String, path: String) {
        subscriptions[handle] = firestore.document(path).addSnapshotListener { value, error ->
            if (value != null) {
                val params = Arguments.createMap()
                params.putString("handle", handle)
                val data = value.data
                if (data != null) {
                    params.putMap("next", data.toWritableNativeMap())
                } else {
                    params.putNull("next")
                }
                emitOnDocSnapshot(params)
            } else if (error != null) {
                val params = Arguments.createMap()
                params.putString("handle", handle)
                params.putString("error", error.localizedMessage)
                emitOnDocSnapshot(params)
                // A listener error is reported once, and then the registration is removed from the
                // map and cancelled.
                unsubscribe(handle)
            }
        }
    }

    override fun getDocs(spec: ReadableMap, promise: Promise) {
        // compileQuery runs before the promise is used, so a malformed spec throws from this call
        // and does not reject the promise.
        val query = compileQuery(spec)
        query.get().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                if (task.result != null) {
                    promise.resolve(convertSnapshot(task.result))
                } else promise.reject(Throwable("No snapshot returned"))
            } else {
                promise.reject(task.exception ?: Throwable("Unknown error"))
            }
        }
    }

    /**
     * This works like observeDoc, but next is the change array from convertSnapshot. On error the
     * entry is removed inline, which has the same effect as unsubscribe.
     */
    override fun query(handle: String, spec: ReadableMap) {
        val query = compileQuery(spec)
        subscriptions[handle] = query.addSnapshotListener { value, error ->
            if (value != null) {
                val params = Arguments.createMap()
                params.putString("handle", handle)
                params.putArray("next", convertSnapshot(value))
                emitOnQuerySnapshot(params)
            } else if (error != null) {
                val params = Arguments.createMap()
                params.putString("handle", handle)
                params.putString("error", error.localizedMessage)
                emitOnQuerySnapshot(params)
                val un = subscriptions.remove(handle)
                un?.remove()
            }
        }
    }

    override fun unsubscribe(handle: String) {
        // An unknown or already-removed handle gives null, so the call does nothing.
        val un = subscriptions.remove(handle)
        un?.remove()
    }

    /**
     * These constants let JS build fieldValue placeholders for updates and decode the change-type
     * numbers pushed by convertSnapshot.
     */
    override fun getTypedExportedConstants(): MutableMap<String, Any?> {
        return hashMapOf(
            "fieldValue" to UpdateOperation.toMap(),
            "documentChangeType" to mapOf(
                "added" to 0,
                "modified" to 1,
                "removed" to 2,
            ),
        )
    }

    override fun getName(): String {
        return NAME
    }

    public companion object {
        public const val NAME: String = "NativeFirestoreModule"
    }
}
