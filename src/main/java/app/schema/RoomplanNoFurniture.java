/*
 * ActiveMeshType value with the raw string "roomplanNoFurniture"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class RoomplanNoFurniture extends ActiveMeshType {
   public static final RoomplanNoFurniture INSTANCE = new RoomplanNoFurniture("roomplanNoFurniture");

   /**
    * Any instance of this class equals any other, whatever rawValue it holds, consistent with the
    * constant hashCode.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof RoomplanNoFurniture) ? false : true;
      }
   }

   public int hashCode() {
      return -539861496;
   }

   /**
    * Capitalized display name; the raw string starts lowercase.
    */
   public String toString() {
      return "RoomplanNoFurniture";
   }

   public RoomplanNoFurniture(String value) {
      super(value);
   }
}
