/*
 * NotificationType value with the raw string "winbackPromo"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class WinbackPromo extends NotificationType {
   public static final WinbackPromo INSTANCE = new WinbackPromo("winbackPromo");

   /**
    * The class match alone decides equality; rawValue is never compared.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof WinbackPromo) ? false : true;
      }
   }

   public int hashCode() {
      return 297498521;
   }

   /**
    * Capitalized display name, unlike the raw string.
    */
   public String toString() {
      return "WinbackPromo";
   }

   public WinbackPromo(String value) {
      super(value);
   }
}
