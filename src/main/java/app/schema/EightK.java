/*
 * TextureDimension value with the raw string "eightK"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class EightK extends TextureDimension {
   public static final EightK INSTANCE = new EightK("eightK");

   /**
    * Any two EightK objects are equal regardless of rawValue, consistent with hashCode.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof EightK) ? false : true;
      }
   }

   public int hashCode() {
      return 1474953824;
   }

   public String toString() {
      return "EightK";
   }

   public EightK(String value) {
      super(value);
   }
}
