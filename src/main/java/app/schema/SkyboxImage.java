/*
 * Names the "skybox.jpg" scene artifact as the constant SKYBOX_JPG; it is compared only by class.
 */
package app.schema;

public final class SkyboxImage extends SceneArtifact {
  public static final SkyboxImage SKYBOX_JPG = new SkyboxImage("skybox.jpg");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof SkyboxImage)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return 1067625270;
  }

  @Override
  public final String toString() {
    // The label omits the ".jpg" extension; value holds the file name.
    return "Skybox";
  }

  public SkyboxImage(String value) {
    super(value);
  }
}
