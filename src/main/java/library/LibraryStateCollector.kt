/*
 * Applies each emission of a `LibraryViewModel` flow to that model's `uiState`, and the
 * constructor index chooses how. Each branch casts the value to the type its source emits. A
 * collector given the wrong index for its flow therefore fails with a ClassCastException.
 */
package library

import app.config.ConfigEvent
import app.config.ConfigFailed
import app.config.ConfigLoaded
import app.config.EmptyOption
import app.config.PlanLoading
import app.ui.items.AlbumItem
import app.ui.items.FolderItem
import app.ui.items.SceneNode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// index 0 takes header states, 1 takes (RBAC gate, library items) pairs, any other value takes RBAC gate states.
class LibraryStateCollector(public final val viewModel: LibraryViewModel, private val index: Int) : FlowCollector<Any?> {

    public override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                // Stored as-is; the header state needs no filtering.
                val headerState = value as ConfigEvent
                viewModel.uiState.update { it.copy(headerState = headerState) }
            }
            1 -> {
                val pair = value as Pair<*, *>
                val gate = pair.first as ConfigEvent
                @Suppress("UNCHECKED_CAST")
                val items = pair.second as List<SceneNode>
                // For example, `ConfigLoaded(true)` keeps every item, `ConfigLoaded(false)` drops
                // album and folder items, `ConfigFailed` empties the list, and a loading or empty
                // gate passes the items through.
                when (gate) {
                    is ConfigLoaded<*> -> viewModel.uiState.update { state ->
                        // Without RBAC folders, albums and folders are hidden.
                        val libraryItems = if (gate.value as Boolean) {
                            items
                        } else {
                            items.filter { it !is AlbumItem && it !is FolderItem }
                        }
                        state.copy(libraryItems = libraryItems)
                    }
                    is ConfigFailed -> viewModel.uiState.update { it.copy(libraryItems = emptyList()) }
                    // While the gate is unresolved, items show unfiltered.
                    PlanLoading, EmptyOption -> viewModel.uiState.update { it.copy(libraryItems = items) }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val gate = value as ConfigEvent
                // Any gate except a loaded `true` resets folder navigation, so the current folder
                // and path are cleared whenever folders are unavailable.
                if (gate !is ConfigLoaded<*> || !(gate.value as Boolean)) {
                    viewModel.resetFolderNavigation()
                }
                // The gate is stored after the reset, so state that shows a closed gate never
                // keeps an open folder.
                viewModel.uiState.update { it.copy(rbacFoldersGate = gate) }
            }
        }
    }
}
