/*
 * Defines the CaptureArtifact file name "non_lidar_session.json" as a shared INSTANCE, labelled
 * "NonLidarSession"; it is part of OptionListSupplier's index 9 list.
 */
package app.schema;

public final class NonLidarSessionFile extends CaptureArtifact {
   public static final NonLidarSessionFile INSTANCE = new NonLidarSessionFile("non_lidar_session.json");
   public NonLidarSessionFile(String value) {
      super(value);
   }
   /**
    * Equality checks the class only, so all instances are equal and share one hash code.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NonLidarSessionFile)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return 2137570553;
   }
   @Override
   public final String toString() {
      return "NonLidarSession";
   }
}
