/*
 * Names the capture artifact "floorplan/filtered_blueprint.png", a PNG path under the floorplan
 * folder, as the constant FILTERED_BLUEPRINT, with class-only equality.
 */
package app.schema;

public final class FilteredBlueprintFile extends CaptureArtifact {
  public static final FilteredBlueprintFile FILTERED_BLUEPRINT = new FilteredBlueprintFile("floorplan/filtered_blueprint.png");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    // The stored path is never compared, so two instances holding different paths are still equal.
    if (!(other instanceof FilteredBlueprintFile)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return 176614858;
  }

  @Override
  public final String toString() {
    return "FilteredBlueprint";
  }

  public FilteredBlueprintFile(String value) {
    super(value);
  }
}
