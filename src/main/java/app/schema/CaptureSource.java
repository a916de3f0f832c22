/*
 * AlbumItemType value with the lowercase raw string "capture"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class CaptureSource extends AlbumItemType {
   public static final CaptureSource INSTANCE = new CaptureSource("capture");

   /**
    * The class match alone decides equality; rawValue is never compared.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof CaptureSource) ? false : true;
      }
   }

   public int hashCode() {
      return 1946332824;
   }

   /**
    * Capitalized display name, unlike the raw string.
    */
   public String toString() {
      return "Capture";
   }

   public CaptureSource(String value) {
      super(value);
   }
}
