/*
 * Names the "textures" capture artifact as the constant TEXTURES; it is compared and hashed by
 * class alone.
 */
package app.schema;

public final class TexturesFile extends CaptureArtifact {
  public static final TexturesFile TEXTURES = new TexturesFile("textures");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    // The stored string is ignored, so any TexturesFile equals TEXTURES.
    if (!(other instanceof TexturesFile)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return 1544381290;
  }

  @Override
  public final String toString() {
    return "Textures";
  }

  public TexturesFile(String value) {
    super(value);
  }
}
