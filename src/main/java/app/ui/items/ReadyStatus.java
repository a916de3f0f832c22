/*
 * A ready status; its shared instance is built with enabled true, unlike the Deleted and Remote
 * instances.
 */
package app.ui.items;

public final class ReadyStatus extends StatusBase {
   public static final ReadyStatus instance = new ReadyStatus(true);

   public ReadyStatus(boolean enabled) {
      super(enabled);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality ignores the enabled flag: any two ReadyStatus objects are equal, consistent
         // with the constant hashCode.
         return !(other instanceof ReadyStatus) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return -738664764;
   }

   @Override
   public final String toString() {
      return "Ready";
   }
}
