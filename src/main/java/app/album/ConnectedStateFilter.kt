/*
 * A BaseAction that only stores a user context and a completion callback.
 */
package app.album

import ai.misato.user.UserContext
import app.scope.BaseAction

class ConnectedStateFilter(val userContext: UserContext, val onComplete: Function1<*, *>) :
    BaseAction() { }
