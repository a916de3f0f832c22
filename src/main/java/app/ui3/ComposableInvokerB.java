/*
 * Holds the inputs of one TextWidgets.AnimatedText call and replays it when invoked with a
 * Composer, returning Unit; the second invoke argument is not read.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtils;
import buttons.LabelStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import widgets.TextWidgets;

public final class ComposableInvokerB implements Function2 {
    public final LabelStyle textStyle;
    public final int startIndex;
    public final int endIndex;
    public final boolean visible;
    public final long duration;

    public ComposableInvokerB(final LabelStyle textStyle, final int startIndex, final int endIndex, final boolean visible, final long duration, final int n) {
        this.textStyle = textStyle;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.visible = visible;
        this.duration = duration;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Unlike the sibling invokers, no changed word is kept, so the flags passed are always
        // updateChangedFlags applied to the constant 1.
        TextWidgets.AnimatedText(this.textStyle, this.startIndex, this.endIndex, this.visible, this.duration, (Composer)o, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
