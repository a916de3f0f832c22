/*
 * DeprecatedImageType value with the raw string "png"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class Png extends DeprecatedImageType {
   public static final Png INSTANCE = new Png("png");

   /**
    * Any two Png objects are equal regardless of rawValue, consistent with hashCode.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Png) ? false : true;
      }
   }

   public int hashCode() {
      return 1005747905;
   }

   public String toString() {
      return "Png";
   }

   public Png(String value) {
      super(value);
   }
}
