/*
 * Runs the employee-mode flag change as a suspend job on a scope. Each invocation builds a fresh
 * FlagUpdater for this context and flag and runs it in that scope.
 */
package app.misato.form

import ai.misato.user.UserContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Turns employee mode on or off on the user's account ([FlagUpdater]). */
class UserToggleJob(
    private val userContext: UserContext,
    private val enabled: Boolean,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The context must be a UserContextImpl; any other UserContext throws ClassCastException
        // here.
        FlagUpdater(userContext as UserContextImpl, enabled).invoke(scope)
    }
}
