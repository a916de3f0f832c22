package settings.toggle

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.delegates.PropertyDelegate
import app.schema.AccountLambda

/**
 * The delegate keeps one DataStore per process for the user_settings file; DataStore forbids two
 * active instances on one file.
 */
internal val Context.datastore: DataStore<Preferences> by preferencesDataStore("user_settings")

@Suppress("UNCHECKED_CAST")
public val Context.userSettingsRepository: Analytics by PropertyDelegate<Context, Analytics>(AccountLambda(28) as (Context) -> Analytics)
