package app.support.misc

import ai.misato.user.UserContextManager
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holder whose meaning depends on [kind]; each constructor fills [primary] and [secondary]. In the
 * build its kind 3 holds the user context manager and the dispatcher that the folder delete counts
 * a folder's contents with; the library roles merged into it are in TaggedHolderLibrary.kt.
 */
class TaggedHolder(userContextManager: UserContextManager, scope: CoroutineDispatcher) {
    @JvmField
    val kind: Int = 3

    @JvmField
    var primary: Any? = userContextManager

    @JvmField
    var secondary: Any? = scope
}
