/*
 * Stores a checked flag, a one-argument callback and three ints, and on invocation calls
 * SerializerLookup.Lookup with them and the Composer, returning Unit. changedBits and changedBits2
 * are passed before the Composer as plain ints. Only flags, placed after it, is transformed.
 */
package app.ui3;

import compose.ComposeUtils;
import serialization.SerializerLookup;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchWrapper implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final int changedBits;
    public final int changedBits2;
    public final int flags;

    public SwitchWrapper(boolean checked, Function1 onCheckedChange, int changedBits, int changedBits2, int flags) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.flags = flags;
    }

    /**
     * The first argument is cast to Composer and the second to Number; other types throw
     * ClassCastException.
     */
    public final Object invoke(final Object o, final Object o2) {
        ((Number)o2).intValue();
        final boolean checked = this.checked;
        final Function1 onCheckedChange = this.onCheckedChange;
        final int changedBits = this.changedBits;
        final int changedBits2 = this.changedBits2;
        // Bit 0 is ORed into flags before updateChangedFlags. For example, 0x2 becomes 0x3.
        final int changed = ComposeUtils.updateChangedFlags(this.flags | 0x1);
        SerializerLookup.Lookup(checked, onCheckedChange, changedBits, changedBits2, (Composer)o, changed);
        return Unit.INSTANCE;
    }
}
