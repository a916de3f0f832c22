/*
 * A status that carries only the enabled flag; without an equals override, instances compare by
 * identity.
 */
package app.ui.items;

public final class IdleStatus extends StatusBase {
   public IdleStatus(boolean enabled) {
      super(enabled);
   }
}
