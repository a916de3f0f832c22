/*
 * Defines the CaptureArtifact path "keyframes/motion" as a shared INSTANCE, labelled "Motion";
 * OptionListSupplier's index 9 list includes it.
 */
package app.schema;

public final class MotionKind extends CaptureArtifact {
   public static final MotionKind INSTANCE = new MotionKind("keyframes/motion");
   public MotionKind(String value) {
      super(value);
   }
   /**
    * Equality depends only on the class, which matches the constant hash code.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MotionKind)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return -1941645080;
   }
   @Override
   public final String toString() {
      return "Motion";
   }
}
