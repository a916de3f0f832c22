/*
 * Composable callback that re-runs Content on its stored target with the mask it was built with,
 * casting the target to the type the variant selects.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableAction implements Function2 {
    // Selects whether the target is a NavigationEntry (0) or a NavigationHost.
    public final int variant;
    public final Object target;
    public final int changed;

    public ComposableAction(int changed, int variant, Object target) {
        this.variant = variant;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored mask, not the caller's, is used, with bit 0 set before
                // updateChangedFlags; a stored 4 becomes 5.
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                ((NavigationEntry) this.target).Content(composer, flags);
                return Unit.INSTANCE;
            // Any variant other than 0 is treated as a NavigationHost; a target of another type
            // throws ClassCastException.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                ((NavigationHost) this.target).Content(composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
