/*
 * Applies one toggle change from the settings screen, run by SettingsViewModel.handleAction inside
 * viewModelScope. It acts only when the permission manager's current state is
 * UserContextState.Update. Employee mode is launched as a UserToggleJob in the user context's
 * scope, and the two force-update toggles save a dismissal.
 */
package app.flow2

import app.misato.filters.SessionEvent
import app.misato.form.UserContextState
import app.misato.form.UserToggleJob
import kotlinx.coroutines.launch

suspend fun updateSettings(viewModel: SettingsViewModel, id: ToggleId, enabled: Boolean) {
    val provider = viewModel.toggleSettingsProvider
    val timingPreferences = provider.appVersionGateProvider
    // When nobody is signed in, the change is dropped without error.
    val currentState = provider.permissionManager.state.value
    if (currentState is UserContextState.Update) {
        val userContext = currentState.userContext
        when (id) {
            EmployeeModeOption -> {
                userContext.scope.launch(block = UserToggleJob(userContext, enabled, null))
            }
            // Turning a force-update toggle off saves null, because takeIf yields null when
            // enabled is false.
            ForceUpdateImmediateOption -> timingPreferences.saveDismissal(
                SessionEvent.IMMEDIATE.takeIf { enabled },
            )
            ForceUpdateDelayOption -> timingPreferences.saveDismissal(
                SessionEvent.SEVEN_DAY.takeIf { enabled },
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
