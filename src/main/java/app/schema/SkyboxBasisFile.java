/*
 * Provides the shared CaptureArtifact instance whose value string is "skybox.basis", created once
 * at class load.
 */
package app.schema;

public final class SkyboxBasisFile extends CaptureArtifact {
    public static final SkyboxBasisFile skyboxBasis;

    static {
        skyboxBasis = new SkyboxBasisFile("skybox.basis");
    }

    /**
     * Equality ignores value and tests only the runtime class, so all instances are equal;
     * hashCode returns one matching constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkyboxBasisFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1881878370;
    }

    @Override
    public final String toString() {
        return "SkyboxBasis";
    }

    public SkyboxBasisFile(String s) {
        super(s);
    }
}
