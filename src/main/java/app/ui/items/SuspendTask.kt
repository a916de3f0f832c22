/*
 * Runs a share-access change on a coroutine and reports the outcome through callbacks.
 */
package app.ui.items

import app.schema.AccessLevel
import app.sharing.ui.ShareViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The share sheet's access changes as coroutines, picked by [kind]: 2 invites [first] (a username or
 * email) with the level [third] through [second], the sheet's view model; 3 sets the member
 * [second]'s level to [third] (null: removes it) through [first]. Either reports [onDone] or
 * [onError], then the end of loading to [onLoaded].
 */
class SuspendTask(
    val first: Any?,
    val second: Any?,
    val third: AccessLevel?,
    val onDone: () -> Unit,
    val onError: (Throwable) -> Unit,
    val onLoaded: (Boolean) -> Unit,
    val continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            when (kind) {
                // If [third] is null, the !! throws, and the catch reports it through onError like
                // a failed grant.
                2 -> (second as ShareViewModel).grant(first as String, third!!)
                else -> (first as ShareViewModel).setAccess(second as String, third)
            }
            // Runs only when the call returned, so onDone and onError never both fire.
            onDone()
        } catch (e: Exception) {
            onError(e)
        } finally {
            // Placed in finally, so loading ends after both success and failure.
            onLoaded(false)
        }
    }
}
