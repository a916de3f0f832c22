/*
 * Names the "skybox.basis" scene artifact as the constant SKYBOX_BASIS; its equality and hash are
 * fixed by class.
 */
package app.schema;

public final class SkyboxBasisImage extends SceneArtifact {
  public static final SkyboxBasisImage SKYBOX_BASIS = new SkyboxBasisImage("skybox.basis");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof SkyboxBasisImage)) return false;
    // Never equal to a SkyboxImage, because only this exact class passes the check.
    return true;
  }

  @Override
  public final int hashCode() {
    return 1648741032;
  }

  @Override
  public final String toString() {
    return "SkyboxBasis";
  }

  public SkyboxBasisImage(String value) {
    super(value);
  }
}
