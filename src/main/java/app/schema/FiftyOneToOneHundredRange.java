/*
 * Defines the CompanySize value "fiftyOneToOneHundred" as a shared INSTANCE, labelled
 * "FiftyOneToOneHundred"; it is third in OptionListSupplier's CompanySize list.
 */
package app.schema;

public final class FiftyOneToOneHundredRange extends CompanySize {
   public static final FiftyOneToOneHundredRange INSTANCE = new FiftyOneToOneHundredRange("fiftyOneToOneHundred");
   public FiftyOneToOneHundredRange(String value) {
      super(value);
   }
   /**
    * Equality ignores the stored string and checks the class alone, and the constant hash code
    * matches that.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FiftyOneToOneHundredRange)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return -375076627;
   }
   @Override
   public final String toString() {
      return "FiftyOneToOneHundred";
   }
}
