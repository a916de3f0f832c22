/*
 * Names the "floorplan" capture artifact as the constant FLOORPLAN; its equality, hash and label
 * do not read the stored string.
 */
package app.schema;

public final class FloorplanFolder extends CaptureArtifact {
  public static final FloorplanFolder FLOORPLAN = new FloorplanFolder("floorplan");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof FloorplanFolder)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // This value is fixed for the class, so equal instances always hash alike.
    return -63059261;
  }

  @Override
  public final String toString() {
    return "Floorplan";
  }

  public FloorplanFolder(String value) {
    super(value);
  }
}
