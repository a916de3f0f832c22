/*
 * Defines the ActionType value "REMOVE_LAYERS" as a shared INSTANCE, which toString labels
 * "RemoveLayers".
 */
package app.schema;

public final class RemoveLayersAction extends ActionType {
   public static final RemoveLayersAction INSTANCE = new RemoveLayersAction("REMOVE_LAYERS");
   public RemoveLayersAction(String value) {
      super(value);
   }
   /**
    * Any RemoveLayersAction equals INSTANCE, whatever string it carries; the fixed hash code keeps
    * HashMap and HashSet lookups consistent.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RemoveLayersAction)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return -1302542074;
   }
   @Override
   public final String toString() {
      return "RemoveLayers";
   }
}
