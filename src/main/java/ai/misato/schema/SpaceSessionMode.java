/*
 * Session mode value constructed with "space" and shared through the static instance field.
 */
package ai.misato.schema;

public final class SpaceSessionMode extends SessionMode {
    public static final SpaceSessionMode instance = new SpaceSessionMode("space");

    public SpaceSessionMode(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SpaceSessionMode;
    }

    public final int hashCode() {
        return -1958770443;
    }

    /**
     * Returns "Space", capitalized, unlike the lowercase string passed to the superclass.
     */
    public final String toString() {
        return "Space";
    }
}
