/*
 * Holds the settings screen state and applies user actions to it. Two coroutines started in init
 * keep _state current. One follows colorSchemeProvider.colorScheme, and the other follows
 * toggleSettingsProvider's permission state, subscribing to toggleSettings for each new state.
 * Both feed SettingsStateCollector, told apart by index 0 or 1. handleAction launches each change
 * in viewModelScope, so that work is cancelled when the ViewModel is cleared.
 */
package app.flow2

import ai.misato.analytics.AnalyticsService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appearance.ColorSchemeOption
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import settings.toggle.Analytics
import kotlin.collections.emptyList

class SettingsViewModel(
    val colorSchemeProvider: Analytics,
    val toggleSettingsProvider: Analytics,
    val analytics: AnalyticsService,
) : ViewModel() {
    /**
     * The state starts as AUTO with no toggles until the collectors deliver values, and callers
     * read it through the read-only state property.
     */
    val _state = MutableStateFlow(
        UserSettingsState(
            currentColorSchemeOption = ColorSchemeOption.AUTO,
            toggleSettings = emptyList(),
        ),
    )
    val state: StateFlow<UserSettingsState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
                    val provider = colorSchemeProvider
                    // distinctUntilChanged skips repeated equal schemes, so the collector runs
                    // only on a real change.
                    provider.colorScheme
                        .distinctUntilChanged()
                        .collect(SettingsStateCollector(this@SettingsViewModel, 0))
        }

        viewModelScope.launch {
                    val provider = toggleSettingsProvider
                    @OptIn(ExperimentalCoroutinesApi::class)
                    provider.permissionManager.state
                        .transformLatest { emitAll(provider.toggleSettings(it)) }
                        .collect(FlowMapper(SettingsStateCollector(this@SettingsViewModel, 1), 0))
        }
    }

    fun handleAction(action: SettingsAction) {
            when (action) {
    is ColorSchemeOptionSelected -> {
                        val option = action.option
                        viewModelScope.launch { colorSchemeProvider.setColorScheme(option) }
    }
    is ToggleUpdated -> {
                        val id = action.id
                        val enabled = action.enabled
                        viewModelScope.launch {
                                    updateSettings(this@SettingsViewModel, id, enabled)
                                }
    }
}
    }

    private companion object
}
