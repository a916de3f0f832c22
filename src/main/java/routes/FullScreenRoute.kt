/*
 * Maps a kind number to a route's path and content through two parallel when tables. The
 * superclass constructor calls both tables with the same kind.
 */
package routes

import ai.misato.navigation.NavigationRoute
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import support.AppVersionGateModal

/**
 * A route presented full screen, its content picked by [kind]: 6 is the update gate's modal.
 */
class FullScreenRoute(val kind: Int) : NavigationRoute(pathOf(kind), contentOf(kind))

/**
 * Both tables must list the same kinds. Any kind other than 6 throws while the route is being
 * constructed, before it reaches any navigator.
 */
private fun pathOf(kind: Int): String = when (kind) {
    6 -> "appVersionGate"
    else -> throw IllegalArgumentException("FullScreenRoute kind $kind")
}

private fun contentOf(kind: Int): ComposableLambda = when (kind) {
    // The true argument makes the lambda instance tracked by the composer.
    6 -> composableLambdaInstance(-1207364410, true, @Composable { AppVersionGateModal() })
    else -> throw IllegalArgumentException("FullScreenRoute kind $kind")
}
