/*
 * CaptureArtifact value with the raw string "raw.glb"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class RawGlb extends CaptureArtifact {
   public static final RawGlb INSTANCE = new RawGlb("raw.glb");

   /**
    * The class match alone decides equality; rawValue is never compared.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof RawGlb) ? false : true;
      }
   }

   public int hashCode() {
      return -1811372025;
   }

   /**
    * Display name only; the file name stays in rawValue.
    */
   public String toString() {
      return "RawGlb";
   }

   public RawGlb(String value) {
      super(value);
   }
}
