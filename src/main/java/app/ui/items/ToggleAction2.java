/*
 * Click action that calls the callback with the opposite of the captured boolean; built with
 * enabled true, it invokes callback(false). Both switch branches do the same thing, because the
 * negation is computed before the switch.
 */
package app.ui.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction2 implements Function0 {
   public final int variant;
   public final Function1 callback;
   public final boolean enabled;

   public ToggleAction2(Function1 callback, boolean enabled, int variant) {
      this.variant = variant;
      this.callback = callback;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke() {
      Boolean toggled = !this.enabled;
      switch (this.variant) {
         case 0:
            this.callback.invoke(toggled);
            return Unit.INSTANCE;
         default:
            this.callback.invoke(toggled);
            return Unit.INSTANCE;
      }
   }
}
