/*
 * Defines the SceneSessionMode value "generated" as a shared INSTANCE, which toString labels
 * "Generated".
 */
package app.schema;

public final class GeneratedSource extends SceneSessionMode {
   public static final GeneratedSource INSTANCE = new GeneratedSource("generated");
   public GeneratedSource(String value) {
      super(value);
   }
   /**
    * The class alone decides equality, so new GeneratedSource("x") equals INSTANCE and hashes
    * identically.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GeneratedSource)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return 510697866;
   }
   @Override
   public final String toString() {
      return "Generated";
   }
}
