/*
 * Names the capture artifact at path "keyframes/features" as the constant FEATURES; it is compared
 * and hashed by class only.
 */
package app.schema;

public final class FeaturesFile extends CaptureArtifact {
  public static final FeaturesFile FEATURES = new FeaturesFile("keyframes/features");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof FeaturesFile)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return -2038597393;
  }

  @Override
  public final String toString() {
    // Returns a fixed label rather than the path held in value.
    return "Features";
  }

  public FeaturesFile(String value) {
    super(value);
  }
}
