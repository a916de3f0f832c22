/*
 * Wraps an arbitrary path string as a CaptureArtifact and adds no behavior.
 */
package app.schema;

public final class CustomStorageFile extends CaptureArtifact {
  public CustomStorageFile(String value) {
    super(value);
  }
}
