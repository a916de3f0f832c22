/*
 * Declares the anchors.json capture artifact as a singleton. Equality depends only on the class,
 * and a fixed hash constant matches that.
 */
package app.schema;

public final class Anchors extends CaptureArtifact {
    public static final Anchors ANCHORS = new Anchors("anchors.json");

    public Anchors(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Anchors;
    }

    @Override
    public final int hashCode() {
        return 2129043820;
    }

    @Override
    public final String toString() {
        return "Anchors";
    }
}
