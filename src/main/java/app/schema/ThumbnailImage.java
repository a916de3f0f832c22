/*
 * Names the "thumbnail.jpg" scene artifact as the constant THUMBNAIL_IMAGE; equals checks the
 * class only.
 */
package app.schema;

public final class ThumbnailImage extends SceneArtifact {
  public static final ThumbnailImage THUMBNAIL_IMAGE = new ThumbnailImage("thumbnail.jpg");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ThumbnailImage)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return -301660352;
  }

  @Override
  public final String toString() {
    // This label is the same as ThumbnailFile's, so toString alone cannot tell the two apart.
    return "Thumbnail";
  }

  public ThumbnailImage(String value) {
    super(value);
  }
}
