/*
 * CaptureArtifact constant for the file name skybox_inpaint_in_progress.txt, which toString labels
 * SkyboxInpaintInProgress.
 */
package app.schema;

public final class SkyboxInpaintInProgressFile extends CaptureArtifact {

    public static final SkyboxInpaintInProgressFile SKYBOX_INPAINT_IN_PROGRESS = new SkyboxInpaintInProgressFile("skybox_inpaint_in_progress.txt");

    /**
     * Equality tests only the class, so any instance equals SKYBOX_INPAINT_IN_PROGRESS whatever
     * file name it holds, and hashCode returns a fixed number to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SkyboxInpaintInProgressFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 200400591;
    }

    @Override
    public final String toString() {
        return "SkyboxInpaintInProgress";
    }

    public SkyboxInpaintInProgressFile(String value) {
        super(value);
    }
}
