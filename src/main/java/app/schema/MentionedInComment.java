/*
 * NotificationType value with the raw string "mentionedInComment"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class MentionedInComment extends NotificationType {
   public static final MentionedInComment INSTANCE = new MentionedInComment("mentionedInComment");

   /**
    * The class match alone decides equality; rawValue is never compared, which keeps it consistent
    * with the constant hash.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof MentionedInComment) ? false : true;
      }
   }

   public int hashCode() {
      return -564373186;
   }

   /**
    * Display name only; the raw string stays in rawValue.
    */
   public String toString() {
      return "MentionedInComment";
   }

   public MentionedInComment(String value) {
      super(value);
   }
}
