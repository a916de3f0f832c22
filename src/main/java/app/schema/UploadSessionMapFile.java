/*
 * Names the "upload_session_map.json" capture artifact as the constant UPLOAD_SESSION_MAP, with
 * class-only equality and a fixed hash.
 */
package app.schema;

public final class UploadSessionMapFile extends CaptureArtifact {
  public static final UploadSessionMapFile UPLOAD_SESSION_MAP = new UploadSessionMapFile("upload_session_map.json");

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof UploadSessionMapFile)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return 2032171641;
  }

  @Override
  public final String toString() {
    // The label drops the underscores and the ".json" extension; read value for the file name.
    return "UploadSessionMap";
  }

  public UploadSessionMapFile(String value) {
    super(value);
  }
}
