/*
 * Defines the ProcessingOptionsDetail value "full" as a shared INSTANCE, labelled "Full".
 */
package app.schema;

public final class FullQuality extends ProcessingOptionsDetail {
   public static final FullQuality INSTANCE = new FullQuality("full");
   public FullQuality(String value) {
      super(value);
   }
   /**
    * Every FullQuality equals every other, whatever string it holds, and all of them return the
    * same fixed hash code.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FullQuality)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return 545645453;
   }
   @Override
   public final String toString() {
      return "Full";
   }
}
