/*
 * One shared route instance named "session"; the public constructor allows others.
 */
package app.navigation;

public final class SessionRoute extends Route {

    public static final SessionRoute INSTANCE = new SessionRoute("session");

    public SessionRoute(String routeName) {
        super(routeName);
    }
}
