package org.ui

import app.background.tasks.CoroutineLauncher
import app.flow3.FlowBuilders
import app.flow3.MutableStateFlow2
import app.flow3.SharedEventFlow
import app.flow3.StateFlowRef
import app.holder2.PathFormatter
import app.jobs.CoroutineStateMachine
import app.jobs.OrgService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import header.PlanLoading
import app.resources.StringResolver

class CameraOptions(
    val service: OrgService,
    val store: PathFormatter,
    val config: StringResolver
) : ViewModel() {

    val mutableEvents: SharedEventFlow = FlowBuilders.mutableSharedFlow(0, 1)

    val events: SharedEventFlow = mutableEvents

    val mutableState: MutableStateFlow2 = FlowBuilders.mutableStateFlow(OrgUiState(PlanLoading))

    /**
     * Observers read this view, while updates go through mutableState.
     */
    val state: StateFlowRef = FlowBuilders.asStateFlow(mutableState)

    init {
        // Launched in viewModelScope, so the job is cancelled when this view model is cleared.
        CoroutineLauncher.launch(viewModelScope, block = CoroutineStateMachine(this, null, 10))
    }


}
