/*
 * When the launched block runs, passes the submitted text to the function held by the
 * UserContextCallback. The kind, the key and the scope are not read, so every kind behaves the
 * same way.
 */
package app.flow

import app.album.UserContextCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A block launched in a scope; [kind] picks what it does. Kind 12 (SubscriptionFlowAction kind 7,
 * the text a sheet submits) hands the submitted [text] to the user's callback; [key] is the
 * sheet's own and isn't read. The continuation slot of the compiled form is always null.
 */
class SuspendBlock(
    val callback: UserContextCallback,
    val text: String,
    val key: String,
    continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.callback.invoke(text)
    }
}
