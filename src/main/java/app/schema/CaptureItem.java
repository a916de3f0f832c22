/*
 * LibraryItemType value with the raw string "Capture"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class CaptureItem extends LibraryItemType {
   public static final CaptureItem INSTANCE = new CaptureItem("Capture");

   /**
    * True for any CaptureItem whatever its rawValue, which matches the fixed hash code.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof CaptureItem) ? false : true;
      }
   }

   public int hashCode() {
      return -1065348124;
   }

   public String toString() {
      return "Capture";
   }

   public CaptureItem(String value) {
      super(value);
   }
}
