/*
 * TextureDimension value with the raw string "fourK"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class FourK extends TextureDimension {
   public static final FourK INSTANCE = new FourK("fourK");

   /**
    * Any two FourK objects are equal regardless of rawValue, consistent with hashCode.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof FourK) ? false : true;
      }
   }

   public int hashCode() {
      return 1988357793;
   }

   public String toString() {
      return "FourK";
   }

   public FourK(String value) {
      super(value);
   }
}
