/*
 * A remote status whose shared instance has enabled false; equality and hashing look only at the
 * class, never at the flag.
 */
package app.ui.items;

public final class RemoteStatus extends StatusBase {
   public static final RemoteStatus instance = new RemoteStatus(false);

   public RemoteStatus(boolean enabled) {
      super(enabled);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // So new RemoteStatus(true) still equals instance.
         return !(other instanceof RemoteStatus) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return -1423403195;
   }

   @Override
   public final String toString() {
      return "Remote";
   }
}
