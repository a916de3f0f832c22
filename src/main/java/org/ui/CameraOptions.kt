/*
 * A ViewModel that holds screen state in a state flow starting at the PlanLoading header and
 * offers a shared flow for one-off events. On construction it launches a CoroutineStateMachine,
 * given this view model, in viewModelScope.
 */
package org.ui

import app.config.PlanLoading
import app.holder2.PathFormatter
import app.jobs.CoroutineStateMachine
import app.jobs.LibraryRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.StringResolver
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CameraOptions(
    val service: LibraryRepository,
    val store: PathFormatter,
    val config: StringResolver
) : ViewModel() {

    /**
     * With no replay, collectors that subscribe later miss earlier events. The one extra buffer
     * slot lets a single emission wait for a slow collector without suspending.
     */
    val mutableEvents: MutableSharedFlow<Any?> = MutableSharedFlow(0, 1)

    val events: MutableSharedFlow<Any?> = mutableEvents

    val mutableState: MutableStateFlow<OrgUiState> = MutableStateFlow(OrgUiState(PlanLoading))

    val state: StateFlow<OrgUiState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch(block = CoroutineStateMachine(this, null, 10))
    }


}
