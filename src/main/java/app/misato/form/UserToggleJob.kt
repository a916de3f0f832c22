package app.misato.form

import ai.misato.user.UserContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

/** Turns employee mode on or off on the user's account. */
class UserToggleJob(
    private val userContext: UserContext,
    private val enabled: Boolean,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = userContext.session.value
        session.db.document("/account/" + session.user.id).update(mapOf("employee" to enabled)).await()
    }
}
