/*
 * SharedAccessLevel value with the raw string "view"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class ViewMode extends SharedAccessLevel {
   public static final ViewMode INSTANCE = new ViewMode("view");

   /**
    * True for any ViewMode whatever its rawValue, which matches the fixed hash code.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof ViewMode) ? false : true;
      }
   }

   public int hashCode() {
      return -954651756;
   }

   public String toString() {
      return "View";
   }

   public ViewMode(String value) {
      super(value);
   }
}
