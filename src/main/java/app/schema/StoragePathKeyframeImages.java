/*
 * Artifact path "keyframes/images", under the keyframes prefix of StoragePathKeyframes, displayed
 * as "Images". equals checks only the class, and hashCode is a fixed constant.
 */
package app.schema;

public final class StoragePathKeyframeImages extends CaptureArtifact {

    public static final StoragePathKeyframeImages instance = new StoragePathKeyframeImages("keyframes/images") ;

    public StoragePathKeyframeImages(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof StoragePathKeyframeImages;
    }

    @Override
    public int hashCode() {
        return -2058576982;
    }

    @Override
    public String toString() {
        return "Images";
    }

}
