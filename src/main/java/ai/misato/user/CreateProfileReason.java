/*
 * Lists reasons for creating a profile. Each constant stores its own name as a string in reason,
 * so share holds "share".
 */
package ai.misato.user;

public enum CreateProfileReason {
    share("share"),
    social("social");
    
    public static final Companion Companion = new Companion();
    public final String reason;

    public static final class Companion {
    }

    private CreateProfileReason(String reason) {
        this.reason = reason;
    }
}
