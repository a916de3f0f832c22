/*
 * Coroutine body that sends the enabled flag to updateProfile on the owner's client, passing null
 * for the five other arguments.
 */
package app.misato.form

import client.FlowSink
import kotlinx.coroutines.CoroutineScope

class FlagUpdater(private val owner: UserContextImpl, private val enabled: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val storage = owner.firebaseClient.value as FlowSink
        storage.updateProfile(
            null, null, null, null, null, enabled
        )
    }
}
