/*
 * Defines the NotificationTargetType value "capture" as a shared INSTANCE, labelled "Capture".
 */
package app.schema;

public final class CaptureMode extends NotificationTargetType {
   public static final CaptureMode INSTANCE = new CaptureMode("capture");
   public CaptureMode(String value) {
      super(value);
   }
   /**
    * Only the class decides equality, so new CaptureMode("other") equals INSTANCE, and the
    * constant hash code agrees with that.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CaptureMode)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return 1623678602;
   }
   @Override
   public final String toString() {
      return "Capture";
   }
}
