/*
 * Holds two late-set dependencies of the library's user.
 */
package app.user

import ai.misato.user.UserContextManager
import kotlinx.coroutines.CoroutineDispatcher

/** The library's user: the user context manager, and the dispatcher that its item work runs on. */
class UserContext {
    /**
     * Reading either property before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var userContextManager: UserContextManager
    lateinit var dispatcher: CoroutineDispatcher
}

