/*
 * Base for simple routes; it only stores the route name it is given.
 */
package app.navigation;

public abstract class Route {

    public final String name;

    public Route(String routeName) {
        this.name = routeName;
    }
}
