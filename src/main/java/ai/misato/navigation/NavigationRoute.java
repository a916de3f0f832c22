package ai.misato.navigation;

import X1.c;

/**
 * Base class for navigation routes.
 */
public abstract class NavigationRoute {
    /**
     * Path doubles as the route's string form, so two routes with equal paths print the same.
     */
    public final String path;
    public final c params;

    /**
     * Both fields are final, so a route's path and params are fixed once it is constructed.
     */
    public NavigationRoute(String path, c params) {
        this.path = path;
        this.params = params;
    }

    @Override
    public String toString() {
        return path;
    }
}
