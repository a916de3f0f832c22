/*
 * Session mode value constructed with "threeSixty" and shared through the static instance field.
 */
package ai.misato.schema;

public final class ThreeSixtySessionMode extends SessionMode {
    public static final ThreeSixtySessionMode instance = new ThreeSixtySessionMode("threeSixty");

    public ThreeSixtySessionMode(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ThreeSixtySessionMode;
    }

    public final int hashCode() {
        return -893606;
    }

    /**
     * Prints "ThreeSixty" with a capital T, which differs from the camel-case superclass string.
     */
    public final String toString() {
        return "ThreeSixty";
    }
}
