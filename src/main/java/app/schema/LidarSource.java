/*
 * Defines the SceneSessionMode value "lidar" as a shared INSTANCE, which toString labels "Lidar".
 */
package app.schema;

public final class LidarSource extends SceneSessionMode {
   public static final LidarSource INSTANCE = new LidarSource("lidar");
   public LidarSource(String value) {
      super(value);
   }
   /**
    * Equality is class-only: every LidarSource equals INSTANCE, consistent with the single fixed
    * hash code.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LidarSource)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return -996514189;
   }
   @Override
   public final String toString() {
      return "Lidar";
   }
}
