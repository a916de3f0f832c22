/*
 * Defines the BatchJobType value "roof-detect" as a shared INSTANCE, labelled "RoofDetect"; it
 * closes OptionListSupplier's index 7 list.
 */
package app.schema;

public final class RoofDetectOption extends BatchJobType {
   public static final RoofDetectOption INSTANCE = new RoofDetectOption("roof-detect");
   public RoofDetectOption(String value) {
      super(value);
   }
   /**
    * The class alone decides equality, so all RoofDetectOption objects are equal and hash alike.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RoofDetectOption)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return 1828470060;
   }
   @Override
   public final String toString() {
      return "RoofDetect";
   }
}
