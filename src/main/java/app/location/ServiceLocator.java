/*
 * Holds one shared instance and an empty Companion, both created when the class loads.
 */
package app.location;

public final class ServiceLocator {

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
    public static final ServiceLocator shared = new ServiceLocator();
}
