/*
 * Provides the shared CaptureArtifact instance whose value string is "session_crashed.txt",
 * created once at class load.
 */
package app.schema;

public final class SessionCrashedFile extends CaptureArtifact {
    public static final SessionCrashedFile sessionCrashed;

    static {
        sessionCrashed = new SessionCrashedFile("session_crashed.txt");
    }

    /**
     * Equality checks only the runtime class, so every instance equals every other whatever its
     * string; the constant hashCode agrees.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionCrashedFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 82250306;
    }

    @Override
    public final String toString() {
        return "SessionCrashed";
    }

    public SessionCrashedFile(String s) {
        super(s);
    }
}
