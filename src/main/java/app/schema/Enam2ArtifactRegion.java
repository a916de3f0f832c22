/*
 * ArtifactRegion constant holding the value enam-2, which toString prints as Enam2.
 */
package app.schema;

public final class Enam2ArtifactRegion extends ArtifactRegion {

    public static final Enam2ArtifactRegion ENAM_2 = new Enam2ArtifactRegion("enam-2");

    /**
     * This override gives class-based equality in place of the identity equality inherited from
     * ArtifactRegion. The string is not compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Enam2ArtifactRegion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1277533135;
    }

    @Override
    public final String toString() {
        return "Enam2";
    }

    public Enam2ArtifactRegion(String value) {
        super(value);
    }
}
