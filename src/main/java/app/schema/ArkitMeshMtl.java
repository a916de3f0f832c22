/*
 * CaptureArtifact value with the raw string "mesh.mtl"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class ArkitMeshMtl extends CaptureArtifact {
   public static final ArkitMeshMtl INSTANCE = new ArkitMeshMtl("mesh.mtl");

   /**
    * The class match alone decides equality; rawValue is never compared.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof ArkitMeshMtl) ? false : true;
      }
   }

   public int hashCode() {
      return 809803109;
   }

   /**
    * Display name only; the raw string stays in rawValue.
    */
   public String toString() {
      return "ArkitMeshMTL";
   }

   public ArkitMeshMtl(String value) {
      super(value);
   }
}
