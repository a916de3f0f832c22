/*
 * Lists the places a session can be launched from. Each constant carries a fixed camel-case string
 * key in source.
 */
package ai.misato.session;

public enum SessionLaunchFrom {
    AppLaunch("appLaunch"),
    MyCaptures("myCaptures"),
    MyAlbums("myAlbums"),
    Menu("menu"),
    Capture("capture"),
    FirstCapture("firstCapture"),
    ExtendTool("extendTool"),
    Draft("draft");
    
    public static final Companion Companion = new Companion();
    /**
     * Set once per constant by the constructor; for example, FirstCapture holds "firstCapture".
     */
    public final String source;

    public static final class Companion {
    }

    private SessionLaunchFrom(String source) {
        this.source = source;
    }
}
