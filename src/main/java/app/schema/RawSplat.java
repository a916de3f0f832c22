/*
 * CaptureArtifact value with the raw string "raw.splat"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class RawSplat extends CaptureArtifact {
   public static final RawSplat INSTANCE = new RawSplat("raw.splat");

   /**
    * The class match alone decides equality; rawValue is never compared.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof RawSplat) ? false : true;
      }
   }

   public int hashCode() {
      return -1255546996;
   }

   /**
    * Display name only; the file name stays in rawValue.
    */
   public String toString() {
      return "RawSplat";
   }

   public RawSplat(String value) {
      super(value);
   }
}
