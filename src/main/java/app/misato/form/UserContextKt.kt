/*
 * Attaches a user context manager to any Context. The manager is built from services that the same
 * Context already provides, with the location tracker taken from its holder.
 */
package app.misato.form

import ai.misato.user.UserContextManager

import android.content.Context

import app.renrevel.statsigUserManager

import device.deviceInfo

import app.location.LocationTrackerHolder

import app.download2.analytics
import app.download2.authService

import app.misato.overlay.userSettings

import app.misato.files.storage

import app.delegates.PropertyDelegate

/**
 * Delegated to PropertyDelegate, which is given the factory below.
 */
val Context.userContextManager: UserContextManager by PropertyDelegate(::createUserContextManager)

/**
 * Wires each dependency from the context's own extension properties into the manager's
 * constructor.
 */
fun createUserContextManager(context: Context): UserContextManagerImpl =
    UserContextManagerImpl(
        auth = context.authService,
        settings = context.userSettings,
        analytics = context.analytics,
        storage = context.storage,
        locationTracker = LocationTrackerHolder.getLocationTracker(context),
        deviceInfo = context.deviceInfo,
        statsigUserManager = context.statsigUserManager,
    )
