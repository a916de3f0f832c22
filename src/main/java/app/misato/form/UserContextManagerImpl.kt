/*
 * Turns each auth user into a published UserContextImpl. For each new current user, it closes the
 * previous context and resolves a PolyUser from the user's ID token. It then publishes Update with
 * a fresh context, or publishes Reset and starts an anonymous sign-in when nobody is signed in.
 * Resolving the token may first create the account on the server.
 */
package app.misato.form

import ai.misato.analytics.AnalyticsService
import ai.misato.auth.AuthService
import ai.misato.auth.AuthUser
import ai.misato.auth.IdToken
import ai.misato.storage.StorageContext
import ai.misato.user.UserContextManager

import component.Component

import device.DeviceInfo

import app.renrevel.StatsigUserManager

import io.ktor.client.request.header
import io.ktor.client.request.post

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import app.location.LocationFetcher
import app.location.HttpClients.client as httpClient

import app.misato.overlay.UserSettings

import app.misato.session.PolyUser

class UserContextManagerImpl(
    internal val auth: AuthService,
    private val settings: UserSettings,
    private val analytics: AnalyticsService,
    private val storage: StorageContext,
    private val deviceInfo: DeviceInfo,
    private val locationTracker: LocationFetcher,
    private val statsigUserManager: StatsigUserManager,
) : Component(), UserContextManager {
    /**
     * Starts as Reset and afterwards holds whichever context belongs to the latest auth user.
     */
    override val state = MutableStateFlow<UserContextState>(UserContextState.Reset)

    init {
        scope.launch {
            // collectLatest cancels the handling of a previous user while resolveUser is
            // suspended, so no context is built for a user who has already been replaced.
            auth.currentUser.collectLatest { authUser ->
                // The previous user's context ends with them.
                (state.value.asUserContext() as? Component)?.close()
                // The anonymous sign-in is launched on the manager's scope, not inside this block,
                // so moving to the next user does not cancel it. A failure is dropped, and a
                // success comes back as a new currentUser value.
                state.value = if (authUser == null) {
                    // Nobody is signed in: sign in anonymously, so that there is always a user.
                    scope.launch { runCatching { auth.signInAnonymously() } }
                    UserContextState.Reset
                } else {
                    UserContextState.Update(
                        UserContextImpl(
                            resolveUser(authUser),
                            settings,
                            analytics,
                            storage,
                            deviceInfo,
                            locationTracker,
                            statsigUserManager,
                            Environment.Production,
                        )
                    )
                }
            }
        }
    }

    // The user's context ends with the manager, also one still being made as it closes.
    override fun close() {
        super.close()
        // Blocks the calling thread until the scope's job ends, so the state read next is the last
        // one written.
        runBlocking { scope.coroutineContext.job.join() }
        (state.value.asUserContext() as? Component)?.close()
    }

    suspend fun resolveUser(authUser: AuthUser): PolyUser {
        val token = fetchIdToken(authUser)
        // The employee flag is taken only when the claim is a Boolean. The lambdas capture this
        // authUser, so later token reads and sign-outs act on this user.
        return PolyUser(
            authUser.id,
            authUser.isAnonymous,
            authUser.email,
            token?.claims?.get("employee") as? Boolean ?: false,
            token?.provider,
            { fetchIdToken(authUser) },
            { auth.signOut(authUser.id) },
        )
    }

    // Creates the account on the server when the token carries no account claims, then refreshes the token.
    suspend fun fetchIdToken(authUser: AuthUser): IdToken? {
        return try {
            val token = auth.getIdToken(authUser.id, false)
            // Either claim is enough; a token with only access is returned at once.
            if (token.claims.containsKey("accounts") || token.claims.containsKey("access")) {
                return token
            }
            // Any exception from this request falls to the catch below and yields null.
            httpClient.post("/api/account/create") {
                header("Authorization", "Bearer ".plus(token.token))
            }
            // The token is requested again, with the flag set to true, and this second token is
            // the one returned.
            auth.getIdToken(authUser.id, true)
        } catch (e: CancellationException) {
            // A manager closed meanwhile builds no context for the user.
            throw e
        } catch (e: Throwable) {
            // On null, resolveUser still builds a user, with employee false and no provider.
            null
        }
    }
}
