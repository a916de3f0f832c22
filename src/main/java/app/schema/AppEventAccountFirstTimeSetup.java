/*
 * Defines the single shared AccountFirstTimeSetup case of EmailTemplate, created once at class
 * load with the value string "accountFirstTimeSetup".
 */
package app.schema;

public final class AppEventAccountFirstTimeSetup extends EmailTemplate {
    public static final AppEventAccountFirstTimeSetup accountFirstTimeSetup;

    static {
        accountFirstTimeSetup = new AppEventAccountFirstTimeSetup("accountFirstTimeSetup");
    }

    /**
     * Equality checks only the runtime class, so any two instances are equal even if built with
     * different strings; the fixed hashCode below keeps equal objects hashing alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppEventAccountFirstTimeSetup)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1781575289;
    }

    @Override
    public final String toString() {
        return "AccountFirstTimeSetup";
    }

    public AppEventAccountFirstTimeSetup(String s) {
        super(s);
    }
}
