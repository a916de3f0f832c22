/*
 * Names the "frames.json" capture artifact as the constant FRAMES_JSON; equality is decided only
 * by class.
 */
package app.schema;

public final class FramesJsonFile extends CaptureArtifact {
  public static final FramesJsonFile FRAMES_JSON = new FramesJsonFile("frames.json");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof FramesJsonFile)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return -2139841064;
  }

  @Override
  public final String toString() {
    // The label drops the ".json" extension; read value for the actual file name.
    return "Frames";
  }

  public FramesJsonFile(String value) {
    super(value);
  }
}
