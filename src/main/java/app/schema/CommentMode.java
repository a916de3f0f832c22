/*
 * Defines the NotificationTargetType value "comment" as a shared INSTANCE, labelled "Comment".
 */
package app.schema;

public final class CommentMode extends NotificationTargetType {
   public static final CommentMode INSTANCE = new CommentMode("comment");
   public CommentMode(String value) {
      super(value);
   }
   /**
    * The class alone decides equality, so every CommentMode equals INSTANCE and returns the same
    * constant hash code.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CommentMode)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return 2021492131;
   }
   @Override
   public final String toString() {
      return "Comment";
   }
}
