/*
 * CaptureArtifact value with the raw string "raw_geometry.bin"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class RawGeometryBin extends CaptureArtifact {
   public static final RawGeometryBin INSTANCE = new RawGeometryBin("raw_geometry.bin");

   /**
    * The class match alone decides equality; rawValue is never compared, which keeps it consistent
    * with the constant hash.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof RawGeometryBin) ? false : true;
      }
   }

   public int hashCode() {
      return -1034068705;
   }

   /**
    * Display name only; the file name stays in rawValue.
    */
   public String toString() {
      return "RawGeometryBin";
   }

   public RawGeometryBin(String value) {
      super(value);
   }
}
