/*
 * Names the two modes of the login flow, logging in and signing up, each carrying its string key
 * in value.
 */
package ai.misato.auth;

public enum LoginMode {


    /* ====================
     * MARK: Cases
     * ==================== */

    LogIn("logIn"),
    SignUp("signUp")

    ;

    public static final Companion Companion = new Companion();

    public final String value;

    LoginMode(String value) {
        this.value = value;
    }

    public static final class Companion {

    }

}
