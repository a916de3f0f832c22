/*
 * Provides the shared CaptureArtifact instance whose value string is "crash.txt", created once at
 * class load.
 */
package app.schema;

public final class CrashLogFile extends CaptureArtifact {
    public static final CrashLogFile crashLog;

    static {
        crashLog = new CrashLogFile("crash.txt");
    }

    /**
     * Only the class is compared, so every instance equals every other regardless of value; the
     * constant hashCode stays consistent with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CrashLogFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -25794865;
    }

    @Override
    public final String toString() {
        return "CrashLog";
    }

    public CrashLogFile(String s) {
        super(s);
    }
}
