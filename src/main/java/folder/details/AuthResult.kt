/*
 * A catch-style body that takes a collector and an error. Kind 0 casts owner to
 * FolderDetailsViewModel, clears its saving flag and sets the error's message; other kinds throw
 * IllegalArgumentException.
 */
package folder.details

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** A flow's failure, picked by [kind]: 0 a folder details save that failed shows its error. */
class AuthResult(
    private val owner: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        when (kind) {
            0 -> (owner as FolderDetailsViewModel)._uiState.update {
                // A throwable with no message falls back to the fixed text, so errorMessage is
                // never null here.
                it.copy(isSaving = false, errorMessage = error.message ?: "Unable to save folder")
            }
            else -> throw IllegalArgumentException("AuthResult kind $kind")
        }
    }
}
