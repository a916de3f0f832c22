package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The app's own preferences (Statsig's anonymous id, the update gate's dismissal and test config). */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore("app")
