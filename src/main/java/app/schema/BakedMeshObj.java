/*
 * CaptureArtifact value with the raw string "baked_mesh.obj"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class BakedMeshObj extends CaptureArtifact {
   public static final BakedMeshObj INSTANCE = new BakedMeshObj("baked_mesh.obj");

   /**
    * The class match alone decides equality; rawValue is never compared.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof BakedMeshObj) ? false : true;
      }
   }

   public int hashCode() {
      return 1325429702;
   }

   /**
    * Returns "BakedMesh", which differs from both the class name and the raw string.
    */
   public String toString() {
      return "BakedMesh";
   }

   public BakedMeshObj(String value) {
      super(value);
   }
}
