/*
 * DeprecatedImageType value with the raw string "jpg"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class Jpg extends DeprecatedImageType {
   public static final Jpg INSTANCE = new Jpg("jpg");

   /**
    * Any two Jpg objects are equal regardless of rawValue, consistent with hashCode.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Jpg) ? false : true;
      }
   }

   public int hashCode() {
      return 1005742201;
   }

   public String toString() {
      return "Jpg";
   }

   public Jpg(String value) {
      super(value);
   }
}
