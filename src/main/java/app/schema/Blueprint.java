/*
 * CaptureArtifact value whose raw string is the path "floorplan/blueprint.png"; INSTANCE is the
 * prebuilt copy.
 */
package app.schema;

public final class Blueprint extends CaptureArtifact {
   public static final Blueprint INSTANCE = new Blueprint("floorplan/blueprint.png");

   /**
    * The class match alone decides equality; rawValue is never compared.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Blueprint) ? false : true;
      }
   }

   public int hashCode() {
      return -681202655;
   }

   /**
    * Display name only; the path stays in rawValue.
    */
   public String toString() {
      return "Blueprint";
   }

   public Blueprint(String value) {
      super(value);
   }
}
