/*
 * The body of a DisposableEffect: each time the effect starts, it pushes the profile route onto
 * the navigation context. Its dispose step does nothing, so leaving pops nothing.
 */
package actions

import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactNativeRoute
import ai.misato.react.push
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * An effect over a navigation context, picked by [kind]. 1: the profile tab's (ProfileScreen):
 * entering it opens the signed-in user's own profile (React Native's, as ProfileRoute does);
 * leaving it undoes nothing. No other kind is built.
 */
class ContextAction(
    val navigation: NavigationContext,
    val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Runs again whenever the effect restarts.
        navigation.push(ReactNativeRoute.Profile())
        return scope.onDispose { }
    }
}
