/*
 * SharedAccessLevel value with the raw string "edit"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class EditMode extends SharedAccessLevel {
   public static final EditMode INSTANCE = new EditMode("edit");

   /**
    * True for any EditMode whatever its rawValue, which matches the fixed hash code.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof EditMode) ? false : true;
      }
   }

   public int hashCode() {
      return -955162887;
   }

   public String toString() {
      return "Edit";
   }

   public EditMode(String value) {
      super(value);
   }
}
