/*
 * Defines the ActionType value "MOVE_LAYER" as a shared INSTANCE, which toString labels
 * "MoveLayer".
 */
package app.schema;

public final class MoveLayerAction extends ActionType {
   public static final MoveLayerAction INSTANCE = new MoveLayerAction("MOVE_LAYER");
   public MoveLayerAction(String value) {
      super(value);
   }
   /**
    * Any MoveLayerAction equals INSTANCE, whatever string it holds; the fixed hash code keeps
    * hashed collections consistent.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MoveLayerAction)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return -1417538080;
   }
   @Override
   public final String toString() {
      return "MoveLayer";
   }
}
