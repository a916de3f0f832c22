/*
 * Draws a route entirely in React Native by handing rnRoute to ReactNativeView as the whole
 * content.
 */
package app.navigation

import ai.misato.react.ReactNativeRoute
import ai.misato.react.ReactNativeView
import androidx.compose.runtime.Composable

/** Shows a route that React Native draws, in place of the native screen of the same route. */
@Composable
internal fun RouteController(rnRoute: ReactNativeRoute) {
  ReactNativeView(rnRoute)
}
