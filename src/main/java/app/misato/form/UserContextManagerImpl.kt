package app.misato.form

import ai.misato.analytics.AnalyticsService
import ai.misato.auth.AuthService
import ai.misato.auth.AuthUser
import ai.misato.auth.IdToken
import ai.misato.storage.StorageContext
import ai.misato.user.UserContextManager

import component.Component

import device.DeviceInfo

import experiments.StatsigUserManager

import io.ktor.client.request.header
import io.ktor.client.request.post

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import platform.LocationTrackerImpl
import platform.httpClient

import settings.PolycamSettings

import users.User

class UserContextManagerImpl(
    internal val auth: AuthService,
    private val settings: PolycamSettings,
    private val analytics: AnalyticsService,
    private val storage: StorageContext,
    private val deviceInfo: DeviceInfo,
    private val locationTracker: LocationTrackerImpl,
    private val statsigUserManager: StatsigUserManager,
) : Component(), UserContextManager {
    override val state = MutableStateFlow<UserContextState>(UserContextState.Reset)

    init {
        scope.launch {
            auth.user.collectLatest { authUser ->
                state.value = if (authUser == null) {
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
                            settings.environment,
                        )
                    )
                }
            }
        }
    }

    suspend fun resolveUser(authUser: AuthUser): User {
        val token = fetchIdToken(authUser)
        return User(
            authUser.id,
            authUser.isAnonymous,
            authUser.email,
            token?.claims?.get("employee") as? Boolean ?: false,
            token?.signInProvider,
            { fetchIdToken(authUser) },
            { auth.signOut(authUser) },
        )
    }

    // Creates the account on the server when the token carries no account claims, then refreshes the token.
    suspend fun fetchIdToken(authUser: AuthUser): IdToken? {
        return try {
            val token = auth.getIdToken(authUser.id, false)
            if (token.claims.containsKey("accounts") || token.claims.containsKey("access")) {
                return token
            }
            httpClient.post("/api/account/create") {
                header("Authorization", "Bearer ".plus(token.token))
            }
            auth.getIdToken(authUser.id, true)
        } catch (e: Throwable) {
            null
        }
    }
}
