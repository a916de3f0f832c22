/*
 * Names the "thumbnail.jpg" capture artifact as the constant THUMBNAIL_FILE; equality is by class
 * only.
 */
package app.schema;

public final class ThumbnailFile extends CaptureArtifact {
  public static final ThumbnailFile THUMBNAIL_FILE = new ThumbnailFile("thumbnail.jpg");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    // ThumbnailImage holds the same file name but is a different class, so it never passes this
    // test.
    if (!(other instanceof ThumbnailFile)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return -1315941766;
  }

  @Override
  public final String toString() {
    return "Thumbnail";
  }

  public ThumbnailFile(String value) {
    super(value);
  }
}
