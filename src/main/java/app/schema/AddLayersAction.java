/*
 * Gives ActionType a shared INSTANCE holding "ADD_LAYERS", whose toString shows "AddLayers"
 * instead of the stored string.
 */
package app.schema;

public final class AddLayersAction extends ActionType {
   public static final AddLayersAction INSTANCE = new AddLayersAction("ADD_LAYERS");
   public AddLayersAction(String value) {
      super(value);
   }
   /**
    * Equality checks only the class, so new AddLayersAction("x") equals INSTANCE; the fixed hash
    * code keeps that consistent.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AddLayersAction)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return 1610166051;
   }
   @Override
   public final String toString() {
      return "AddLayers";
   }
}
