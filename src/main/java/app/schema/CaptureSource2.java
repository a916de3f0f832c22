/*
 * Defines the InvitationContentType value "capture" as a shared INSTANCE, labelled "Capture".
 */
package app.schema;

public final class CaptureSource2 extends InvitationContentType {
   public static final CaptureSource2 INSTANCE = new CaptureSource2("capture");
   public CaptureSource2(String value) {
      super(value);
   }
   /**
    * A CaptureMode holding the same "capture" string is not equal, because the check is instanceof
    * CaptureSource2.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CaptureSource2)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return -2017237482;
   }
   @Override
   public final String toString() {
      return "Capture";
   }
}
