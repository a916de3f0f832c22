package app.navigation

import ai.misato.navigation.NavigationContext
import ai.misato.navigation.NavigationRoute
import ai.misato.react.enabled
import ai.misato.react.toReactNativeRoute
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import container.RouteContainer
import layout.Insets
import layout.InsetsHolder
import layout.InsetsPadding
import motion.TimedSpec
import platform.UiLocals
import saveable.rememberSaved
import java.io.File

/**
 * Composition local that provides the current [NavigationContext].
 */
val navigationContextLocal = staticCompositionLocalOf<NavigationContext> {
    // Reading the local with no provider above it fails here at composition time instead of
    // handing back a default context.
    error("NavigationContext is not provided. Please wrap your composable tree using [WithNavigationContext] in order to get a valid [LocalNavigationContext].")
}

/**
 * Shows screen content in a [RouteContainer] padded by [insets]; the state handed to the
 * content is saved per [context].
 */
@Composable
fun ScreenContent(
    context: Context = LocalContext.current,
    insets: Insets = InsetsHolder.current().contentInsets,
    content: @Composable () -> Unit
) {
    // Keyed on the context, so a different context creates and saves a fresh screen state rather
    // than reusing the old one.
    val state = rememberSaved(context) { createScreenState(context, content) }
    RouteContainer(
        null, null, null, null, null, null,
        TimedSpec(100), TimedSpec(100),
        null, null, null, null, null, null,
        InsetsPadding(insets, UiLocals.density.current),
        null, null, false, null
    ) {
        ScreenBody(state)
    }
}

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
    this.pushWithCallbacks(animated, onCompletion, content)
}

/**
 * Presents the content of [route] full screen.
 */
internal inline fun NavigationContext.navigateFullScreen(
    route: NavigationRoute
) {
    val content = route.toRouteContent()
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
    } ?: kotlin.run { return params }
}

/**
 * Return the composable version of the NavigationContext if something has provided one,
 * otherwise throw an error.
 */
@Composable
fun currentNavigationContext(): NavigationContext {
    return navigationContextLocal.current
}

/**
 * Creates the export folder under the cache directory on every call; mkdirs returns false if it
 * already exists, which is ignored, so callers get the same path each time.
 */
internal fun exportDirectory(context: Context): File {
    var path = context.cacheDir.path
    val finalPath = "$path/export"
    val directory = File(finalPath)
    directory.mkdirs()
    return directory
}
