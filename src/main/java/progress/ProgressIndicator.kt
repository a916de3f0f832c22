/*
 * Composes a route's content by building it once with toRouteContent and invoking it in place.
 */
package progress

import ai.misato.navigation.NavigationRoute
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.navigation.toRouteContent

/**
 * Shows [route]'s screen in place (a workspace tab): the React Native one when JS handles the
 * route, else the route's own content.
 */
@Composable
fun showProgress(route: NavigationRoute) {
    // Because remember is keyed on route, the content is rebuilt only when a different route
    // arrives.
    remember(route) { route.toRouteContent() }()
}
