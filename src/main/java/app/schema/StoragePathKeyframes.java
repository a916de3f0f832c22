/*
 * Artifact path "keyframes", displayed as "Keyframes". Equality is by class only, so it stays
 * distinct from the keyframes/images artifact while ignoring the held string.
 */
package app.schema;

public final class StoragePathKeyframes extends CaptureArtifact {

    public static final StoragePathKeyframes instance = new StoragePathKeyframes("keyframes") ;

    public StoragePathKeyframes(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof StoragePathKeyframes;
    }

    @Override
    public int hashCode() {
        return 201826643;
    }

    @Override
    public String toString() {
        return "Keyframes";
    }

}
