package ai.misato.navigation

import androidx.compose.runtime.Composable

/**
 * Base class for navigation routes.
 *
 * Both fields are final, so a route's path and params are fixed once it is constructed.
 */
abstract class NavigationRoute(
    /**
     * Path doubles as the route's string form, so two routes with equal paths print the same.
     */
    @JvmField val path: String,
    // A property, not a @JvmField: code compiled apart (the tests) reads it through its getter,
    // under the composable type it is compiled to.
    val params: @Composable () -> Unit,
) {
    override fun toString(): String {
        return path
    }
}
