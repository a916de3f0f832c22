/*
 * Names the "three_sixty_session.json" capture artifact as the constant THREE_SIXTY_SESSION, with
 * equality by class and a fixed hash.
 */
package app.schema;

public final class ThreeSixtySessionFile extends CaptureArtifact {
  public static final ThreeSixtySessionFile THREE_SIXTY_SESSION = new ThreeSixtySessionFile("three_sixty_session.json");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ThreeSixtySessionFile)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return 563432955;
  }

  @Override
  public final String toString() {
    // The label drops the underscores and ".json"; value holds the actual file name.
    return "ThreeSixtySession";
  }

  public ThreeSixtySessionFile(String value) {
    super(value);
  }
}
