/*
 * Defines the SceneSessionMode value "imported" as a shared INSTANCE, labelled "Imported".
 */
package app.schema;

public final class ImportedSource extends SceneSessionMode {
   public static final ImportedSource INSTANCE = new ImportedSource("imported");
   public ImportedSource(String value) {
      super(value);
   }
   /**
    * Equality checks only for an ImportedSource, so all instances are equal and hash to one
    * constant.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImportedSource)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return -1662077015;
   }
   @Override
   public final String toString() {
      return "Imported";
   }
}
