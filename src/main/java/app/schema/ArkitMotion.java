/*
 * CaptureArtifact value whose raw string is the path "keyframes/arkit_motion"; INSTANCE is the
 * prebuilt copy.
 */
package app.schema;

public final class ArkitMotion extends CaptureArtifact {
   public static final ArkitMotion INSTANCE = new ArkitMotion("keyframes/arkit_motion");

   /**
    * The class match alone decides equality; rawValue is never compared.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof ArkitMotion) ? false : true;
      }
   }

   public int hashCode() {
      return 589579049;
   }

   /**
    * Display name only; the path stays in rawValue.
    */
   public String toString() {
      return "ArkitMotion";
   }

   public ArkitMotion(String value) {
      super(value);
   }
}
