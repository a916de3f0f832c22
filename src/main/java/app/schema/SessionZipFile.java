/*
 * CaptureArtifact constant for the archive name "session.zip"; every instance is equal to it by
 * class.
 */
package app.schema;

public final class SessionZipFile extends CaptureArtifact {
    public static final SessionZipFile sessionZip = new SessionZipFile("session.zip");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        if (!(object instanceof SessionZipFile)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return 681676708; }
    /**
     * Returns "Session" without the extension; use getValue for the file name.
     */
    @Override
    public final String toString() { return "Session"; }
    public SessionZipFile(String value) { super(value); }
}
