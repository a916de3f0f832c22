/*
 * Hosts React Native surfaces inside Compose and ties each one to the navigation context it was
 * shown in. Each composed view gets a random handle that goes into the surface's initial props and
 * keys an entry in the file-level navigators map, so code holding that handle can reach the
 * NavigationContext through getNavigator or withNavigation. Surfaces are created and started once
 * per remembered key set and stopped on disposal. When the last registered view goes away, a
 * showing non-overlay presentation is cleared. The NavigationContext extensions present, push or
 * replace screens whose content is a ReactNativeView.
 */
@file:JvmName("ReactNativeViewKt")

package ai.misato.react

import ai.misato.navigation.NavigationContext
import analytics.AnalyticsLogger
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.interfaces.fabric.ReactSurface
import java.util.UUID
import app.navigation.WorkspaceRoute
import app.navigation.currentNavigationContext
import app.navigation.navigateRouteSimple
import app.navigation.NavigationMode
import reacthost.ReactNativeHostManager

/**
 * Shared by every ReactNativeView. Entries are added on composition and removed on disposal, and
 * cleanupSurface treats an empty map as meaning the last view is gone.
 */
private val navigators = mutableMapOf<String, NavigationContext>()

@Composable
fun ReactNativeView(route: ReactNativeRoute) {
    // Remembered without keys, so one encoder lives for the whole composition and is reused when
    // route changes.
    val encoder = remember { CallbackEncoder() }
    val nativeProps =
        remember(encoder, route) { Arguments.makeNativeMap(route.getProps(encoder)) }

    // Keyed on an encoder that never changes, so dispose runs once, when this view leaves
    // composition.
    DisposableEffect(encoder) { onDispose { encoder.dispose() } }

    ReactNativeView(route.target, nativeProps)
}

@Composable
fun ReactNativeView(
    module: String,
    props: ReadableMap?,
    context: Context = LocalContext.current,
    navigationContext: NavigationContext = currentNavigationContext(),
) {
    // Stays the same across recompositions, so the navigator entry and the surface props keep one
    // identity.
    val handle = remember { UUID.randomUUID().toString() }
    // Rebuilt when the context or navigation context changes, but not when props change, because
    // props are read only here. Any exception from the host or from createSurface gives null,
    // which later leads to fallbackView.
    val surface = remember(context, handle, navigationContext) {
        // When the conversion gives null, an empty bundle is used, so the two reserved keys are
        // always present.
        val bundle = (Arguments.toBundle(props) ?: Bundle()).apply {
            putString("\$handle", handle)
            putString("\$style", navigationContext.current.path)
        }
        try {
            ReactNativeHostManager.reactNativeHost(context)
                .createSurface(context, module, bundle)
        } catch (e: Exception) {
            null
        }
    }

    // Started once per surface instance; a null surface gives a null target.
    val target = remember(surface) { startSurface(surface, module, handle) }

    // If navigationContext changes, the old entry is removed and the new context is registered
    // under the same handle.
    DisposableEffect(handle, navigationContext) {
        navigators[handle] = navigationContext
        onDispose { navigators.remove(handle) }
    }

    // Installed only while the context is not showing. Back first makes the context dismissible,
    // and if that throws, it navigates to the workspace route or clears.
    if (!navigationContext.isShowing) {
        BackHandler {
            try {
                navigationContext.setDismissible(true)
            } catch (_: Throwable) {
                navigationContext.safeFallbackToRoot()
            }
        }
    }

    val latestSurface = rememberUpdatedState(surface)
    DisposableEffect(surface) {
        // A replaced surface passes an unregistered handle, so this view stays registered and is
        // not taken as the last one.
        onDispose {
            cleanupSurface(surface, if (latestSurface.value === surface) handle else "", navigationContext)
        }
    }

    // AndroidView runs factory only once per instance, so keying on target rebuilds it when a new
    // surface view arrives. A null target shows an empty FrameLayout after fallback navigation.
    key(target) {
        AndroidView(
            factory = { target ?: navigationContext.fallbackView(it) },
            modifier = Modifier.fillMaxSize(),
        )
    }
}

// Starts the surface and gives its view; a start failure is logged and reported, and gives null.
internal fun startSurface(surface: ReactSurface?, module: String, handle: String): View? =
    try {
        // With a null surface, both calls are skipped and null is returned without logging.
        surface?.start()
        surface?.view
    } catch (e: Exception) {
        val errorMessage = "Failed to start surface for $module (handle: $handle): ${e.message}"
        Log.e("ReactNativeView", errorMessage, e)
        AnalyticsLogger.getInstance().log(bundleOf(
            "tag" to "ReactNativeView",
            "message" to errorMessage
        ), "ERROR")
        null
    }

// Stops the surface and, once no React Native view is left, clears a showing non-overlay navigation.
internal fun cleanupSurface(surface: ReactSurface?, handle: String, navigationContext: NavigationContext) {
    try {
        // stop is called reflectively, so a surface class without a public no-argument stop lands
        // in the catch and is only logged. The map cleanup below runs either way.
        surface?.javaClass?.getMethod("stop")?.invoke(surface)
    } catch (t: Throwable) {
        val errorMessage = "Error stopping surface: ${t.message}"
        Log.e("ReactNativeView", errorMessage, t)
        AnalyticsLogger.getInstance().log(bundleOf(
            "tag" to "ReactNativeView",
            "message" to errorMessage
        ), "ERROR")
    }
    navigators.remove(handle)
    // Example: with two views registered, disposing the first leaves one entry, so nothing is
    // cleared; disposing the second empties the map and may clear.
    val isLastHandle = navigators.isEmpty()
    if (isLastHandle) {
        val mode = navigationContext.current
        val isOverlay = (mode == NavigationMode.Overlay)
        val showing = navigationContext.isShowing
        // Overlays are never cleared here, and neither are contexts that are not showing.
        val shouldPop = (!isOverlay && showing)
        if (shouldPop) {
            try {
                navigationContext.clear()
            } catch (e: Throwable) {
                val cleanupFallbackError =
                    "Cleanup fallback failed: ${e.message}"
                Log.e("ReactNativeView", cleanupFallbackError, e)
                AnalyticsLogger.getInstance().log(bundleOf(
                    "tag" to "ReactNativeView",
                    "message" to cleanupFallbackError
                ), "ERROR")
            }
        }
    }
}

/**
 * Used as the AndroidView factory when there is no surface view. It tries the workspace route,
 * falls back to clear, and logs if both throw. It always returns an empty FrameLayout, so the
 * factory always has a view.
 */
fun NavigationContext.fallbackView(context: Context): FrameLayout {
    try {
        navigateRouteSimple(WorkspaceRoute.INSTANCE)
    } catch (_: Throwable) {
        try {
            this.clear()
        } catch (e: Throwable) {
            val emergencyError = "All emergency fallbacks failed: ${e.message}"
            Log.e("ReactNativeView", emergencyError, e)
            AnalyticsLogger.getInstance().log(bundleOf(
                "tag" to "ReactNativeView",
                "message" to emergencyError
            ), "ERROR")
        }
    }
    return FrameLayout(context)
}

/* Navigation helpers */
fun NavigationContext.safeFallbackToRoot() {
    // Same two-step fallback as fallbackView, but no view is built; if both steps fail, the
    // failure is logged and never rethrown.
    try {
        navigateRouteSimple(WorkspaceRoute.INSTANCE)
    } catch (_: Throwable) {
        try {
            this.clear()
        } catch (e: Throwable) {
            val navigationFallbackError = "All navigation fallbacks failed: ${e.message}"
            Log.e("ReactNativeView", navigationFallbackError, e)
            AnalyticsLogger.getInstance().log(bundleOf(
                "tag" to "ReactNativeView",
                "message" to navigationFallbackError
            ), "ERROR")
        }
    }
}

/**
 * The sheet and overlay functions below differ from this one only in the NavigationMode passed to
 * present. Overlay content is exempt from the last-view clearing in cleanupSurface.
 */
fun NavigationContext.fullScreen(
    reactNativeRoute: ReactNativeRoute,
    animated: Boolean = true,
    onDismiss: (() -> Unit)? = null,
) =
    present(NavigationMode.FullScreen, animated, onDismiss) {
        ReactNativeView(reactNativeRoute)
    }

fun NavigationContext.sheet(
    reactNativeRoute: ReactNativeRoute,
    animated: Boolean = true,
    onDismiss: (() -> Unit)? = null,
) =
    present(NavigationMode.Sheet, animated, onDismiss) { ReactNativeView(reactNativeRoute) }

fun NavigationContext.overlay(
    reactNativeRoute: ReactNativeRoute,
    animated: Boolean = true,
    onDismiss: (() -> Unit)? = null,
) =
    present(NavigationMode.Overlay, animated, onDismiss) {
        ReactNativeView(
            reactNativeRoute
        )
    }

/**
 * Pushes instead of presenting, and passes animated and onDismiss through to pushWithCallbacks.
 */
fun NavigationContext.push(
    reactNativeRoute: ReactNativeRoute,
    animated: Boolean = true,
    onDismiss: (() -> Unit)? = null,
) =
    pushWithCallbacks(animated, onDismiss) { ReactNativeView(reactNativeRoute) }

/**
 * Calls dismiss with a ReactNativeView content lambda, passing animated and onDismiss through.
 */
fun NavigationContext.replace(
    route: ReactNativeRoute,
    animated: Boolean = true,
    onDismiss: (() -> Unit)? = null,
) = dismiss(animated, onDismiss) {
    ReactNativeView(route)
}

/**
 * Looks up the handle that was placed in the surface props under "$handle". Returns null for
 * unknown handles and after the view's disposal has removed the entry.
 */
fun getNavigator(handle: String): NavigationContext? = navigators[handle]

/**
 * Runs [action] with the navigator registered for [handle], if there is one.
 */
fun withNavigation(handle: String, action: NavigationContext.() -> Unit) {
    navigators[handle]?.let(action)
}
