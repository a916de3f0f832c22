/*
 * Abstract base pairing a route path with a composable lambda; toString yields the bare path
 * unless a subclass overrides it.
 */
package ai.misato.navigation;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Base class for navigation routes.
 */
public abstract class NavigationRoute {
    public final String path;
    public final ComposableLambda params;

    public NavigationRoute(String path, ComposableLambda params) {
        this.path = path;
        this.params = params;
    }

    @Override
    public String toString() {
        return path;
    }
}
