package settings.toggle

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.appearance.ColorSchemeOption
import app.misato.filters.ThresholdRepository
import app.misato.form.UserContextManagerImpl
import app.misato.form.UserContextState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

public class Analytics(
    val dataStore: DataStore<Preferences>,
    val permissionManager: UserContextManagerImpl,
    val appVersionGateProvider: ThresholdRepository
) {
    /** The colour scheme the user picked; AUTO until one is picked or for a name no option has. */
    val colorScheme: Flow<ColorSchemeOption> = dataStore.data.map { prefs ->
        prefs[darkModeOptionKey]?.let { name -> ColorSchemeOption.entries.firstOrNull { it.name == name } }
            ?: ColorSchemeOption.AUTO
    }

    suspend fun setColorScheme(option: ColorSchemeOption) {
        dataStore.edit { it[darkModeOptionKey] = option.name }
    }

    /**
     * The tools menu's toggles for [state]'s user: employee mode from their account, the
     * force-update toggles from the update gate's test config; none while nobody is signed in.
     */
    fun toggleSettings(state: UserContextState): Flow<List<ToggleSettingDomain>> {
        val userContext = (state as? UserContextState.Update)?.userContext ?: return flowOf(emptyList())
        return combine(
            userContext.accountFlow().map { it?.employee == true },
            appVersionGateProvider.testConfig,
        ) { enabled, forceUpdateMode -> darkModeSettingsLambda(enabled, userContext.authUser.value, forceUpdateMode) }
    }

    companion object {
        /**
         * Built once in the companion and shared by all instances.
         */
        val darkModeOptionKey = stringPreferencesKey("dark_mode_option")
    }
}
