/*
 * Collects one folder's flow and acts only on its first non-null value. A sub folder is stored on
 * the view model, and anything else sets the generic error message. In either case the view
 * model's loadJob is cancelled, while nulls are skipped.
 */
package folder.details

import ai.misato.R
import ai.misato.schema.Folder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class FolderStateCollector(
    val viewModel: FolderDetailsViewModel2
) : FlowCollector<Any?> {
    /**
     * loadFolder reads this after collection to decide whether to show the error.
     */
    var found: Boolean = false

    override suspend fun emit(value: Any?) {
        if (found.not()) {
            when (value) {
                is Folder.Sub -> {
                    viewModel.folder = value.value
                    found = true
                    viewModel.loadJob?.cancel()
                }
                null -> {
                    // ignore
                }
                else -> {
                    found = true
                    viewModel._uiState.update {
                        it.copy(
                            errorMessage = viewModel.resources.resolve(R.string.AnUnexpectedErrorOccurred)
                        )
                    }
                    viewModel.loadJob?.cancel()
                }
            }
        }
    }

}
