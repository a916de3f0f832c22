/*
 * Enumerates session redirect destinations, pairing each constant with the string stored in
 * destination; for example, PhotoDraft maps to "photoDraft".
 */
package ai.misato.session;

public enum SessionRedirect {
    Capture("capture"),
    PhotoDraft("photoDraft");
    
    public static final Companion Companion = new Companion();
    public final String destination;

    public static final class Companion {
    }

    private SessionRedirect(String destination) {
        this.destination = destination;
    }
}
