/*
 * CaptureArtifact constant for the file name synced.txt, which toString labels Synced.
 */
package app.schema;

public final class SyncedTextFile extends CaptureArtifact {

    public static final SyncedTextFile SYNCED_TXT = new SyncedTextFile("synced.txt");

    /**
     * Equality tests only the class, so any instance equals SYNCED_TXT whatever name it holds, and
     * the hash is fixed to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SyncedTextFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1760819796;
    }

    @Override
    public final String toString() {
        return "Synced";
    }

    public SyncedTextFile(String value) {
        super(value);
    }
}
