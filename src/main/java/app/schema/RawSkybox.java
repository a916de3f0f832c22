/*
 * CaptureArtifact value with the raw string "raw_skybox.jpg"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class RawSkybox extends CaptureArtifact {
   public static final RawSkybox INSTANCE = new RawSkybox("raw_skybox.jpg");

   /**
    * The class match alone decides equality; rawValue is never compared.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof RawSkybox) ? false : true;
      }
   }

   public int hashCode() {
      return -271480608;
   }

   /**
    * Display name only; the file name stays in rawValue.
    */
   public String toString() {
      return "RawSkybox";
   }

   public RawSkybox(String value) {
      super(value);
   }
}
