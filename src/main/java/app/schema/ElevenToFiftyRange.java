/*
 * Defines the CompanySize value "ElevenToFifty" as a shared INSTANCE; it is second in
 * OptionListSupplier's CompanySize list.
 */
package app.schema;

public final class ElevenToFiftyRange extends CompanySize {
   public static final ElevenToFiftyRange INSTANCE = new ElevenToFiftyRange("ElevenToFifty");
   public ElevenToFiftyRange(String value) {
      super(value);
   }
   /**
    * Equality depends only on the class, so all ElevenToFiftyRange objects are equal and share one
    * fixed hash code.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ElevenToFiftyRange)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return 264189824;
   }
   @Override
   public final String toString() {
      return "ElevenToFifty";
   }
}
