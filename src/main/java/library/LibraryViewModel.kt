/*
 * Drives the library screen from three sources, each collected in `viewModelScope` from the
 * constructor: the RBAC folders feature gate, the repository's header state, and the folder items
 * for the current user. Each source is routed through a `LibraryStateCollector` whose index picks
 * how it updates the single `uiState` flow. The header and item flows are derived back out of that
 * flow for observers. Folder navigation is cleared whenever the gate is not a loaded `true`.
 */
package library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ConfigEvent
import app.config.ConfigLoaded
import app.config.EmptyOption
import app.config.PlanLoading
import app.experiments.FeatureFlagObserver
import app.renrevel.FeatureFlagKey
import app.resources.StringResolver
import app.flow.FlowHelper
import app.folder.CombinedFlowLambda
import app.misato.folders.FolderRepository
import app.jobs.HeaderStateFlow
import app.jobs.LibraryRepository
import app.ui.items.SceneNode
import app.user.UserContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class LibraryViewModel(private final val libraryRepository: LibraryRepository, private final val folderRepository: FolderRepository, private final val photoUploader: StringResolver, observeFeatureGateUseCase: FeatureFlagObserver, private final val userContext: UserContext) : ViewModel() {

    /**
     * Internal so `LibraryStateCollector` can write to it; every write goes through `update`.
     */
    internal val uiState: MutableStateFlow<LibraryUiState>
    @JvmField public final val uiStateFlow: StateFlow<LibraryUiState>
    @JvmField public final val headerStateFlow: StateFlow<ConfigEvent?>
    @JvmField public final val libraryItemsFlow: StateFlow<List<SceneNode>?>
    public final val rbacFoldersGateFlow: StateFlow<ConfigEvent>
    init {
        // Starts with the header loading, no items, no open folder and an unresolved gate.
        this.uiState = MutableStateFlow(LibraryUiState(PlanLoading, emptyList(), EnumValuesSupplierOther(), EmptyOption, null, emptyList()))
        this.uiStateFlow = uiState.asStateFlow()
        // Eager sharing starts at construction, so null is seen only until the first mapped value
        // arrives. Repeated equal values are not re-emitted.
        this.headerStateFlow = uiStateFlow.map { it.headerState }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
        this.libraryItemsFlow = uiStateFlow.map { it.libraryItems }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
        // Starts as `EmptyOption` until the feature flag reports, so readers of `.value` never
        // wait.
        this.rbacFoldersGateFlow = FlowHelper.asConfigEvent(observeFeatureGateUseCase.observeFlag(FeatureFlagKey.RBAC_FOLDERS)).stateIn(viewModelScope, SharingStarted.Eagerly, EmptyOption)
        viewModelScope.launch {
            // Index 2 stores each gate value and resets navigation when folders are unavailable.
            rbacFoldersGateFlow.collect(LibraryStateCollector(this@LibraryViewModel, 2))
        }
        viewModelScope.launch {
            FlowHelper.asConfigEvent(HeaderStateFlow(3, libraryRepository.observe(), this@LibraryViewModel))
                .collect(LibraryStateCollector(this@LibraryViewModel, 0))
        }
        viewModelScope.launch {
            // transformLatest drops item work for a user state that a newer one has replaced.
            val libraryItems = userContext.userContextManager.state
                .transformLatest { state -> CombinedFlowLambda(2, folderRepository).invoke(this, state) }
                .flowOn(userContext.dispatcher)
            // `combine` emits only once both sources have a value. The gate flow always has one,
            // so the first item list triggers the first pair. After that, a change on either side
            // re-emits with the latest value of the other.
            combine(libraryItems, rbacFoldersGateFlow) { items, gate -> gate to items }
                .collect(LibraryStateCollector(this@LibraryViewModel, 1))
        }
    }

    /**
     * Returns to the root by clearing both the open folder and the breadcrumb path.
     */
    public final fun resetFolderNavigation() {
        uiState.update { it.copy(currentFolderId = null, folderNavigationPath = emptyList()) }
    }

    /**
     * Only a loaded gate counts. Loading, empty or failed gates read as disabled, and the current
     * value is read without suspending.
     */
    public final fun isRbacFoldersEnabled(): Boolean {
        val gate = rbacFoldersGateFlow.value as? ConfigLoaded<*>
        val enabled = if (gate != null) {
            gate.value as Boolean
        } else {
            false
        }
        return enabled
    }
}
