/*
 * Defines the ProcessingOptionsDetail value "preview" as a shared INSTANCE, labelled "Preview".
 */
package app.schema;

public final class PreviewQuality extends ProcessingOptionsDetail {
   public static final PreviewQuality INSTANCE = new PreviewQuality("preview");
   public PreviewQuality(String value) {
      super(value);
   }
   /**
    * Every PreviewQuality equals INSTANCE regardless of its string, and the constant hash code
    * stays consistent with that.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PreviewQuality)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return -934372854;
   }
   @Override
   public final String toString() {
      return "Preview";
   }
}
