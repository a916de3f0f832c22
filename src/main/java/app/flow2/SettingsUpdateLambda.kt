package app.flow2

import app.misato.form.AuthState
import app.misato.form.UserToggleJob
import app.timing.TimingOption
import kotlinx.coroutines.launch

suspend fun updateSettings(viewModel: SettingsViewModel, id: ToggleId, enabled: Boolean) {
    val provider = viewModel.toggleSettingsProvider
    val timingPreferences = provider.timingPreferences
    // When the auth state is not an AuthState, the change is dropped without error.
    val currentState = provider.session.authState.value
    if (currentState is AuthState) {
        val userContext = currentState.userContext
        when (id) {
            AccountToggle -> {
                // The account toggle runs in the user's own scope, so it outlives this caller.
                userContext.scope.launch(block = UserToggleJob(userContext, enabled, null))
            }
            // Turning a timing toggle off passes null, which clears the stored timing option.
            ImmediateToggle -> timingPreferences.setTiming(
                TimingOption.IMMEDIATE.takeIf { enabled },
            )
            SevenDayToggle -> timingPreferences.setTiming(
                TimingOption.SEVEN_DAY.takeIf { enabled },
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
