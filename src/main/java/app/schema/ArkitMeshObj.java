/*
 * CaptureArtifact value with the raw string "mesh.obj"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class ArkitMeshObj extends CaptureArtifact {
   public static final ArkitMeshObj INSTANCE = new ArkitMeshObj("mesh.obj");

   /**
    * The class match alone decides equality; rawValue is never compared.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof ArkitMeshObj) ? false : true;
      }
   }

   public int hashCode() {
      return 809804471;
   }

   /**
    * Display name only; the raw string stays in rawValue.
    */
   public String toString() {
      return "ArkitMeshOBJ";
   }

   public ArkitMeshObj(String value) {
      super(value);
   }
}
