/*
 * Common base for item statuses, holding one enabled flag fixed at construction.
 */
package app.ui.items;

public abstract class StatusBase {
   public final boolean enabled;

   public StatusBase(boolean enabled) {
      this.enabled = enabled;
   }
}
