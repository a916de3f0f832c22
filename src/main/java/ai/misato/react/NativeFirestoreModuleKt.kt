/*
 * Holds the shared vocabulary of the module: the direction and where-operator strings a JS query
 * spec must use, the table that maps each UpdateOperation to a FieldValue sentinel for updates,
 * and a Task extension that ties task completion to a promise.
 */
@file:JvmName("NativeFirestoreModuleKt")

package ai.misato.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FieldValue

internal const val ascending = "asc"

internal const val descending = "desc"

internal const val isEqualTo = "=="

internal const val isGreaterThan = ">"

internal const val isGreaterThanOrEqualTo = ">="

internal const val isIn = "in"

internal const val isLessThan = "<"

internal const val isLessThanOrEqualTo = "<="

internal const val isNotEqualTo = "!="

internal const val isNotIn = "not-in"

/**
 * Each lambda receives the whole array for one operation. DeleteField ignores it. Increment reads
 * element 1 as a Double, so the amount always goes through the double overload of
 * FieldValue.increment, even for whole numbers.
 */
internal val firestoreUpdateSubstitutions: Map<UpdateOperation, (ReadableArray) -> Any> = mapOf(
    UpdateOperation.DeleteField to { it: ReadableArray -> FieldValue.delete() },
    UpdateOperation.Increment to { it: ReadableArray -> FieldValue.increment(it.unwrapElement(1) as Double) },
    UpdateOperation.ArrayUnion to { it: ReadableArray -> FieldValue.arrayUnion(*it.arrayOperationElements()) },
    UpdateOperation.ArrayRemove to { it: ReadableArray -> FieldValue.arrayRemove(*it.arrayOperationElements()) },
)

// Settles the promise once the task completes: resolved with null, or rejected with its failure.
internal fun Task<*>.settle(promise: Promise) {
    addOnCompleteListener { task ->
        if (task.isSuccessful) promise.resolve(null)
        else promise.reject(task.exception ?: Throwable("Unknown error"))
    }
}
