package ai.misato.user

import app.misato.overlay.UserSettings
import app.misato.session.PolyUser
import app.schema.UserAccount
import billing.Billing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import model.Entitlement
import session.Session

/**
 * The signed-in user's context: who they are, their session and account, what they are entitled
 * to, their billing and their settings. One per signed-in user, built by the UserContextManager.
 */
interface UserContext {
    /** The user's own scope: its work ends when the user signs out. */
    val scope: CoroutineScope

    val settings: UserSettings

    val authUser: StateFlow<PolyUser>

    val session: StateFlow<Session>

    val activeSession: StateFlow<Session?>

    val entitlements: StateFlow<List<Entitlement>>

    val billing: Billing

    /** The signed-in user's account document; null until it is read. */
    fun accountFlow(): Flow<UserAccount?>

    fun refresh()
}
