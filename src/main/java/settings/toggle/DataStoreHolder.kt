package settings.toggle

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.schema.DescriptorDispatcher
import delegate.PropertyDelegate
import settings.domain.UserSettingsRepository

/**
 * The delegate keeps one DataStore per process for the user_settings file; DataStore forbids two
 * active instances on one file.
 */
internal val Context.datastore: DataStore<Preferences> by preferencesDataStore("user_settings")

public val Context.userSettingsRepository: UserSettingsRepository by PropertyDelegate(DescriptorDispatcher(28))
