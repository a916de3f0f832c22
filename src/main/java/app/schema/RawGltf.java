/*
 * CaptureArtifact value with the raw string "raw.gltf"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class RawGltf extends CaptureArtifact {
   public static final RawGltf INSTANCE = new RawGltf("raw.gltf");

   /**
    * The class match alone decides equality; rawValue is never compared.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof RawGltf) ? false : true;
      }
   }

   public int hashCode() {
      return -317957267;
   }

   /**
    * Display name only; the file name stays in rawValue.
    */
   public String toString() {
      return "RawGltf";
   }

   public RawGltf(String value) {
      super(value);
   }
}
