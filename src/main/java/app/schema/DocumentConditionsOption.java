/*
 * Defines the UseCase value "documentConditions" as a shared INSTANCE; toString yields
 * "DocumentConditions", which is capitalised unlike the stored string.
 */
package app.schema;

public final class DocumentConditionsOption extends UseCase {
   public static final DocumentConditionsOption INSTANCE = new DocumentConditionsOption("documentConditions");
   public DocumentConditionsOption(String value) {
      super(value);
   }
   /**
    * Equality checks the class only, so new DocumentConditionsOption("x") equals INSTANCE and both
    * hash to the same constant.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DocumentConditionsOption)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return 1792270310;
   }
   @Override
   public final String toString() {
      return "DocumentConditions";
   }
}
