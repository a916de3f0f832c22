package app.misato.form

import ai.misato.user.UserContext
import ai.misato.user.UserContextManager

import android.content.Context

import experiments.statsigUserManager

import hardware.deviceInfo

import platform.locationTracker

import services.analytics
import services.authService

import settings.polycamSettings

import storage.storageContext

import util.ContextSingleton

val Context.userContextManager: UserContextManager by ContextSingleton { context: Context ->
    createUserContextManager(context)
}

fun createUserContextManager(context: Context): UserContextManagerImpl =
    UserContextManagerImpl(
        auth = context.authService,
        settings = context.polycamSettings,
        analytics = context.analytics,
        storage = context.storageContext,
        locationTracker = context.locationTracker,
        deviceInfo = context.deviceInfo,
        statsigUserManager = context.statsigUserManager,
    )

fun UserContextState.asUserContext(): UserContext? =
    if (this is UserContextState.Update) userContext else null
