/*
 * Runs a side effect for each value a flow emits, chosen by kind; the emitted value is not read,
 * and any kind other than 1 throws IllegalArgumentException.
 */
package app.capture.actions

import folder.details.FolderDetailsViewModel
import folder.details.SavedField
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/**
 * What a flow does with each value, picked by [kind]: 1 closes the folder details' editor of the
 * saved [field] once its save is written.
 */
class CollectTask(
    private val owner: Any?,
    private val field: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            // update retries its copy until the state flow's compare-and-set succeeds, so a
            // concurrent change is not overwritten.
            1 -> (owner as FolderDetailsViewModel)._uiState.update {
                when (field as SavedField) {
                    // Only the saved field's own editing flag is cleared, so an editor open on the
                    // other field stays open.
                    SavedField.Name -> it.copy(isSaving = false, isEditingName = false)
                    SavedField.Description -> it.copy(isSaving = false, isEditingDescription = false)
                }
            }
            else -> throw IllegalArgumentException("CollectTask kind $kind")
        }
    }
}
