/*
 * Pairs a callback with the user context it belongs to; scope is passed through to that context
 * each time it is read.
 */
package app.album

import ai.misato.user.UserContext
import kotlinx.coroutines.CoroutineScope

/** A callback that runs in the user's scope (BackgroundAction kind 6): its work ends when the user signs out. */
class UserContextCallback(val userContext: UserContext, val callback: Function1<Any?, Any?>) {
    val scope: CoroutineScope get() = userContext.scope
}
