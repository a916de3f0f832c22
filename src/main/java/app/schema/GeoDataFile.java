/*
 * Names the "geodata.json" capture artifact as the constant GEODATA; it is compared and hashed by
 * class only.
 */
package app.schema;

public final class GeoDataFile extends CaptureArtifact {
  public static final GeoDataFile GEODATA = new GeoDataFile("geodata.json");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    // Only the type is tested; the stored file name plays no part.
    if (!(other instanceof GeoDataFile)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return -1383534679;
  }

  @Override
  public final String toString() {
    return "GeoData";
  }

  public GeoDataFile(String value) {
    super(value);
  }
}
