/*
 * Stores the arguments of a ComposeHelpers.TextFieldContent call and replays it when invoke
 * receives a Composer as its first argument. The second argument is ignored and Unit is returned.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtils;
import app.compose.util.ComposeHelpers;
import app.location.ItemList;
import composition.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.ColumnScope;

public final class ComposableInvokerC implements Function2 {
    public final ColumnScope modifier;
    public final ItemList colors;
    /**
     * minLines and maxLines are forwarded as given; nothing here checks how the two relate.
     */
    public final int minLines;
    public final int maxLines;
    /**
     * The three Function2 slots are passed through untouched, so a null stays null when it reaches
     * the callee.
     */
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 placeholder;
    public final ComposableLambda shape;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableInvokerC(final ColumnScope modifier, final ItemList colors, final int minLines, final int maxLines, final Function2 leadingContent, final Function2 trailingContent, final Function2 placeholder, final ComposableLambda shape, final int changedFlags, final int defaultFlags) {
        this.modifier = modifier;
        this.colors = colors;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.placeholder = placeholder;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The lowest bit is OR-ed into the stored changed word before conversion, while
        // defaultFlags passes through unchanged.
        ComposeHelpers.TextFieldContent(this.modifier, this.colors, this.minLines, this.maxLines, this.leadingContent, this.trailingContent, this.placeholder, this.shape, (Composer)o, ComposeUtils.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
