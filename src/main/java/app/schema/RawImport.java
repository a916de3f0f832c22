/*
 * CaptureArtifact value with the raw string "raw_import.zip"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class RawImport extends CaptureArtifact {
   public static final RawImport INSTANCE = new RawImport("raw_import.zip");

   /**
    * The class match alone decides equality; rawValue is never compared.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof RawImport) ? false : true;
      }
   }

   public int hashCode() {
      return -556180613;
   }

   /**
    * Display name only; the file name stays in rawValue.
    */
   public String toString() {
      return "RawImport";
   }

   public RawImport(String value) {
      super(value);
   }
}
