package settings.toggle

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.delegates.PropertyDelegate
import app.misato.filters.thresholdRepository
import app.misato.form.UserContextManagerImpl
import app.misato.form.userContextManager

/**
 * The delegate keeps one DataStore per process for the user_settings file; DataStore forbids two
 * active instances on one file.
 */
internal val Context.datastore: DataStore<Preferences> by preferencesDataStore("user_settings")

/** The settings' repository on this store, for the app's user context manager and update gate. */
public val Context.userSettingsRepository: Analytics by PropertyDelegate<Context, Analytics> {
    Analytics(datastore, userContextManager as UserContextManagerImpl, thresholdRepository)
}
