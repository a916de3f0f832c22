/*
 * NotificationType value with the raw string "savedBy"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class SavedBy extends NotificationType {
   public static final SavedBy INSTANCE = new SavedBy("savedBy");

   /**
    * True for any SavedBy whatever its rawValue, which matches the fixed hash code.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof SavedBy) ? false : true;
      }
   }

   public int hashCode() {
      return 1499581841;
   }

   public String toString() {
      return "SavedBy";
   }

   public SavedBy(String value) {
      super(value);
   }
}
