/*
 * Names the "SPACE" processing preset as the constant SPACE; equality is by class and the hash is
 * a fixed constant.
 */
package app.schema;

public final class SpaceProcessingPreset extends ProcessingPreset {
  public static final SpaceProcessingPreset SPACE = new SpaceProcessingPreset("SPACE");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    // Any SpaceProcessingPreset matches here, whatever string it was built with.
    if (!(other instanceof SpaceProcessingPreset)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return -451867290;
  }

  @Override
  public final String toString() {
    return "Space";
  }

  public SpaceProcessingPreset(String value) {
    super(value);
  }
}
