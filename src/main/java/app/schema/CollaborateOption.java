/*
 * Defines the UseCase value "collaborate" as a shared INSTANCE, with toString giving
 * "Collaborate".
 */
package app.schema;

public final class CollaborateOption extends UseCase {
   public static final CollaborateOption INSTANCE = new CollaborateOption("collaborate");
   public CollaborateOption(String value) {
      super(value);
   }
   /**
    * Equality depends only on being a CollaborateOption, so all instances compare equal and return
    * the same fixed hash code.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CollaborateOption)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return -1284857969;
   }
   @Override
   public final String toString() {
      return "Collaborate";
   }
}
