/*
 * Defines the CaptureArtifact file name "textured.obj" as a shared INSTANCE, which toString labels
 * "Obj".
 */
package app.schema;

public final class ObjFile extends CaptureArtifact {
   public static final ObjFile INSTANCE = new ObjFile("textured.obj");
   public ObjFile(String value) {
      super(value);
   }
   /**
    * Equality is class-only: new ObjFile("x") equals INSTANCE, and both return the same constant
    * hash.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ObjFile)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return -1240502011;
   }
   @Override
   public final String toString() {
      return "Obj";
   }
}
