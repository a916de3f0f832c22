/*
 * Returns the token string AuthService.getIdToken yields for authUser.id, passing refresh through.
 */
package app.flow2

import ai.misato.auth.AuthService
import ai.misato.auth.AuthUser

suspend fun resolveUser(authService: AuthService, authUser: AuthUser, refresh: Boolean): String {
    return authService.getIdToken(authUser.id, refresh).token
}
