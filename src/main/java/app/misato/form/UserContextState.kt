/*
 * Tracks whether a user is signed in. Reset means nobody is, Update carries that user's context,
 * and asUserContext turns either one into a nullable context.
 */
package app.misato.form

import ai.misato.user.UserContext

sealed class UserContextState {
    /** The user's id, or null while nobody is signed in. */
    abstract val userId: String?

    data object Reset : UserContextState() {
        override val userId: String? get() = null
    }

    data class Update(val userContext: UserContext) : UserContextState() {
        /**
         * Read from the auth user's current value on every access, so the id is not cached.
         */
        override val userId: String get() = userContext.authUser.value.id
    }
}

fun UserContextState.asUserContext(): UserContext? =
    if (this is UserContextState.Update) userContext else null
