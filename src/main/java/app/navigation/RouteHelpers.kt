/*
 * Resolves navigation routes to composable content and hands it to the navigation context to push,
 * present or dismiss. Every helper goes through toRouteContent, which prefers the route's React
 * Native version when one exists and is enabled. Otherwise it uses the route's own params content,
 * invoked with changed flags 0, so a disabled React Native version falls back to native. The file
 * annotations merge these functions into the NavigationHelpers class for Java callers.
 */
@file:JvmMultifileClass
@file:JvmName("NavigationHelpers")

package app.navigation

import ai.misato.navigation.NavigationContext
import ai.misato.navigation.NavigationRoute
import ai.misato.react.enabled
import ai.misato.react.toReactNativeRoute
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// The route helpers of NavigationHelpers: they resolve a route to its React Native screen when JS
// handles it, so they build with the React Native layer.

/**
 * Pushes the content of [route], animated unless told otherwise.
 */
internal inline fun NavigationContext.navigateRoute(
    route: NavigationRoute,
    animated: Boolean = true,
    noinline onCompletion: (() -> Unit)? = null
) {
    // The route is resolved to content at call time, so a React Native version enabled now wins
    // over the native params.
    val content = route.toRouteContent()
    // The optional completion travels with the content to pushWithCallbacks.
    this.pushWithCallbacks(animated, onCompletion, content)
}

/**
 * Presents the content of [route] full screen.
 */
internal inline fun NavigationContext.navigateFullScreen(
    route: NavigationRoute
) {
    val content = route.toRouteContent()
    // Always animated and with no completion; unlike navigateRoute, the caller cannot turn the
    // animation off.
    this.present(mode = NavigationMode.FullScreen, animated = true, completion = null, content = content)
}

/**
 * Dismisses through the [NavigationContext] with the content of [route].
 */
internal inline fun NavigationContext.navigateRouteSimple(
    route: NavigationRoute,
    animated: Boolean = true
) {
    // This dismisses rather than pushes; the route's content is passed along to the dismiss call.
    this.dismiss(animated, null, route.toRouteContent())
}

/**
 * Presents the content of [route] in the given [mode].
 */
internal inline fun NavigationContext.navigateRouteTo(
    route: NavigationRoute,
    mode: NavigationMode
) {
    // Same as navigateFullScreen except that the caller chooses the mode, for example Sheet or
    // Overlay.
    this.present(
        mode = mode,
        animated = true,
        completion = null,
        content = route.toRouteContent()
    )
}

/**
 * Returns the content to show for this route, preferring an enabled React Native version.
 */
internal fun NavigationRoute.toRouteContent(): @Composable () -> Unit {
    // we extract the enabled [ReactNativeRoute] if it exists
    val rnRoute = toReactNativeRoute()?.takeIf { it.enabled }
    // if it does exist, we wrap it in the required [RouteController]
    // if not, we return the content as is
    rnRoute?.let {
        // Non-local return from the whole function; the run branch is reached only when no enabled
        // React Native route exists.
        return { RouteController(rnRoute = it) }
    } ?: kotlin.run { return { params.invoke(currentComposer, 0) } }
}
