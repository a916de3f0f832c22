/*
 * TextureDimension value with the raw string "oneK"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class OneK extends TextureDimension {
   public static final OneK INSTANCE = new OneK("oneK");

   /**
    * Any two OneK objects are equal regardless of rawValue, consistent with hashCode.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof OneK) ? false : true;
      }
   }

   public int hashCode() {
      return -1598160791;
   }

   public String toString() {
      return "OneK";
   }

   public OneK(String value) {
      super(value);
   }
}
