/*
 * A status whose shared instance is built with enabled false; equality and hashing depend only on
 * the class.
 */
package app.ui.items;

public final class DeletedStatus extends StatusBase {
   public static final DeletedStatus instance = new DeletedStatus(false);

   public DeletedStatus(boolean enabled) {
      super(enabled);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // So new DeletedStatus(true) still equals instance, even though their flags differ.
         return !(other instanceof DeletedStatus) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return -717197062;
   }

   @Override
   public final String toString() {
      return "Deleted";
   }
}
