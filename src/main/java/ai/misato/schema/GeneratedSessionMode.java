/*
 * Session mode value constructed with "generated" and exposed as a shared static instance.
 */
package ai.misato.schema;

public final class GeneratedSessionMode extends SessionMode {
    public static final GeneratedSessionMode instance = new GeneratedSessionMode("generated");

    public GeneratedSessionMode(String str) {
        super(str);
    }

    /**
     * Equality checks type only, so separately built GeneratedSessionMode objects still compare
     * equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof GeneratedSessionMode;
    }

    public final int hashCode() {
        return -1479171586;
    }

    public final String toString() {
        return "Generated";
    }
}
