package app.location;

public final class ServiceLocator {

    public static final ServiceLocatorCompanion Companion = new ServiceLocatorCompanion();
    /**
     * One shared instance, created when the class is first initialized.
     */
    public static final ServiceLocator shared = new ServiceLocator();
}
