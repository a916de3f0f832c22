/*
 * NotificationType value with the raw string "repliedInComment"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class RepliedInComment extends NotificationType {
   public static final RepliedInComment INSTANCE = new RepliedInComment("repliedInComment");

   /**
    * The class match alone decides equality; rawValue is never compared, which keeps it consistent
    * with the constant hash.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof RepliedInComment) ? false : true;
      }
   }

   public int hashCode() {
      return -1895432818;
   }

   /**
    * Display name only; the raw string stays in rawValue.
    */
   public String toString() {
      return "RepliedInComment";
   }

   public RepliedInComment(String value) {
      super(value);
   }
}
