/*
 * CaptureArtifact constant for the path keyframes/distortion, which toString labels Distortion.
 */
package app.schema;

public final class DistortionKeyframesFile extends CaptureArtifact {

    public static final DistortionKeyframesFile DISTORTION_KEYFRAMES = new DistortionKeyframesFile("keyframes/distortion");

    /**
     * Instances compare equal by class alone. The path is never compared, so two instances with
     * different paths are still equal and share the fixed hash.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DistortionKeyframesFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1994350385;
    }

    @Override
    public final String toString() {
        return "Distortion";
    }

    public DistortionKeyframesFile(String value) {
        super(value);
    }
}
