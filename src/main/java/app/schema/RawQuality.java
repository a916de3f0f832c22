/*
 * Defines the ProcessingOptionsDetail value "raw" as a shared INSTANCE, which toString labels
 * "Raw".
 */
package app.schema;

public final class RawQuality extends ProcessingOptionsDetail {
   public static final RawQuality INSTANCE = new RawQuality("raw");
   public RawQuality(String value) {
      super(value);
   }
   /**
    * Equality is class-only: any RawQuality equals INSTANCE, and all of them share the fixed hash
    * code.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RawQuality)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return 294707050;
   }
   @Override
   public final String toString() {
      return "Raw";
   }
}
