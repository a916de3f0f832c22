@file:JvmMultifileClass
@file:JvmName("NavigationHelpers")

package app.navigation

import ai.misato.navigation.NavigationContext
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.safeContent
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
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
    insets: WindowInsets = WindowInsets.safeContent,
    content: @Composable () -> Unit
) {
    // Keyed on the context, so a different context creates and saves a fresh screen state rather
    // than reusing the old one.
    val state = remember(context) { createScreenState(context, content) }
    RouteContainer(
        enterSpec = TweenSpec(100),
        exitSpec = TweenSpec(100),
        padding = insets.asPaddingValues(LocalDensity.current),
    ) {
        ScreenBody(state)
    }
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
