/*
 * Defines the ProcessingOptionsDetail value "medium" as a shared INSTANCE, labelled "Medium".
 */
package app.schema;

public final class MediumQuality2 extends ProcessingOptionsDetail {
   public static final MediumQuality2 INSTANCE = new MediumQuality2("medium");
   public MediumQuality2(String value) {
      super(value);
   }
   /**
    * Equality checks the class, not the string, so every MediumQuality2 equals INSTANCE and shares
    * its hash code.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MediumQuality2)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return 564660467;
   }
   @Override
   public final String toString() {
      return "Medium";
   }
}
