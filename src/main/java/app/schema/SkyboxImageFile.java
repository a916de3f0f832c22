/*
 * Provides the shared CaptureArtifact instance whose value string is "skybox.jpg", created once at
 * class load.
 */
package app.schema;

public final class SkyboxImageFile extends CaptureArtifact {
    public static final SkyboxImageFile skybox;

    static {
        skybox = new SkyboxImageFile("skybox.jpg");
    }

    /**
     * Any instance equals any other since only the class is checked; the fixed hashCode stays
     * consistent with that rule.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkyboxImageFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1773422020;
    }

    @Override
    public final String toString() {
        return "Skybox";
    }

    public SkyboxImageFile(String s) {
        super(s);
    }
}
