/*
 * Holds an arbitrary processing preset string; equals is not overridden, so comparison is by
 * identity.
 */
package app.schema;

public final class CustomProcessingPreset extends ProcessingPreset {
  public CustomProcessingPreset(String value) {
    super(value);
  }
}
