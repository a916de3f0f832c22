/*
 * Builds factories that create the local-store and service-client view models and request handlers
 * from a Context. Each factory reads its services from the context only when it is invoked. It
 * also provides an effect that keeps the screen awake.
 */
package app.misato.overlay

import ai.misato.utilities.EffectScope

import android.content.Context
import android.view.WindowManager

import androidx.lifecycle.viewmodel.CreationExtras

import analytics.analyticsService

import clientui.ServiceClientViewModel

import contexts.findActivity

import devices.deviceProfile

import requests.RequestHandler
import requests.ServiceRequest

import services.serviceClient

import store.localStore

import storeui.LocalStoreViewModel

/**
 * The returned lambda runs with CreationExtras as its receiver, so the store and analytics are
 * read when the view model is created, not when the initializer is built.
 */
internal fun localStoreViewModelInitializer(context: Context): CreationExtras.() -> LocalStoreViewModel = {
    val store = context.localStore
    val analytics = context.analyticsService
    LocalStoreViewModel(store, context.localStore, analytics)
}

internal fun serviceClientViewModelInitializer(context: Context): CreationExtras.() -> ServiceClientViewModel = {
    ServiceClientViewModel(context.serviceClient)
}

/**
 * Each request gets its own handler, paired with the context's device profile.
 */
internal fun requestHandlerFactory(context: Context): (ServiceRequest) -> RequestHandler = { request ->
    RequestHandler(request, context.deviceProfile)
}

// Keeps the screen on while the effect is active and clears the flag on disposal.
internal fun keepScreenOnEffect(context: Context) = fun EffectScope.() =
    context.findActivity()?.window.let { window ->
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // With no activity the window is null, so both the add and the clear do nothing, but the
        // dispose hook is still registered.
        onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
    }
