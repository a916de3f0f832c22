/*
 * Two text-change callbacks for CreateFolderViewModel: kind 0 writes the incoming string into the
 * state's name, and any other kind writes it into the description. Each update copies the rest of
 * the state, and a non-String argument throws.
 */
package app.ui.items

import folder.details.CreateFolderViewModel
import kotlinx.coroutines.flow.update

class SearchQueryLambda(
    val viewModel: CreateFolderViewModel,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> {
                val name = param as String
                viewModel.uiState.update { it.copy(name = name) }
                Unit
            }
            else -> {
                val description = param as String
                viewModel.uiState.update { it.copy(description = description) }
                Unit
            }
        }
    }
}
