/*
 * Defines the BatchJobType value "remesh" as a shared INSTANCE, labelled "Remesh"; it is ninth in
 * OptionListSupplier's index 7 list.
 */
package app.schema;

public final class RemeshOption extends BatchJobType {
   public static final RemeshOption INSTANCE = new RemeshOption("remesh");
   public RemeshOption(String value) {
      super(value);
   }
   /**
    * Equality depends only on the class, consistent with the constant hash.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RemeshOption)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return -174129739;
   }
   @Override
   public final String toString() {
      return "Remesh";
   }
}
