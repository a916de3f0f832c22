/*
 * Session mode value constructed with "imported" and shared through the static instance.
 */
package ai.misato.schema;

public final class ImportedSessionMode extends SessionMode {
    public static final ImportedSessionMode instance = new ImportedSessionMode("imported");

    public ImportedSessionMode(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ImportedSessionMode;
    }

    public final int hashCode() {
        return -479340363;
    }

    /**
     * Returns the capitalized "Imported" rather than the lowercase string given to the superclass.
     */
    public final String toString() {
        return "Imported";
    }
}
