/*
 * Names the "ROOM" processing preset as the constant ROOM; a class check and a fixed hash replace
 * the inherited identity equality.
 */
package app.schema;

public final class RoomProcessingPreset extends ProcessingPreset {
  public static final RoomProcessingPreset ROOM = new RoomProcessingPreset("ROOM");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof RoomProcessingPreset)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return -1677174661;
  }

  @Override
  public final String toString() {
    // The label is mixed case, while value keeps the upper-case string.
    return "Room";
  }

  public RoomProcessingPreset(String value) {
    super(value);
  }
}
