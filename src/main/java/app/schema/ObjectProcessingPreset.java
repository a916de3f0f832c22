/*
 * Names the "OBJECT" processing preset as the constant OBJECT, with class-only equals and a fixed
 * hash.
 */
package app.schema;

public final class ObjectProcessingPreset extends ProcessingPreset {
  public static final ObjectProcessingPreset OBJECT = new ObjectProcessingPreset("OBJECT");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ObjectProcessingPreset)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return -1250159905;
  }

  @Override
  public final String toString() {
    // The label is mixed case while the stored string is upper case.
    return "Object";
  }

  public ObjectProcessingPreset(String value) {
    super(value);
  }
}
