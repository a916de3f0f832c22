/*
 * Exposes a StorageContext on any Context as an extension property, served by one shared delegate.
 */
package app.misato.files

import ai.misato.react.ReactSwitchFunction
import ai.misato.storage.StorageContext
import android.content.Context
import app.delegates.PropertyDelegate

private val storageHolder = PropertyDelegate<Context, StorageContext>(ReactSwitchFunction(9))

val Context.storage: StorageContext by storageHolder
