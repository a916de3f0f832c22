/*
 * Holds the current user context state; callers can read its current value or collect its changes.
 */
package ai.misato.user

import app.misato.form.UserContextState
import kotlinx.coroutines.flow.StateFlow

/** Publishes the current user's context: Reset while nobody is signed in. */
interface UserContextManager {
    val state: StateFlow<UserContextState>
}
