/*
 * UpgradeFunnel case shared as the login instance, whose string is handed to the superclass.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "login", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class LoginFunnel extends UpgradeFunnel {
    public static final LoginFunnel login = new LoginFunnel("login");

    public LoginFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LoginFunnel;
    }

    public final int hashCode() {
        return 370890553;
    }

    /**
     * Prints the case name rather than the stored string, so the two differ in capitalization.
     */
    public final String toString() {
        return "Login";
    }
}
