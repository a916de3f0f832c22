/*
 * Captures nineteen arguments and four flag words for ComposeUiHelpers.OutlinedInputField, and
 * calls it again with the Composer passed to invoke, returning Unit. Every value comes from a
 * final field, so each replay forwards the same arguments in the same order. The first three flag
 * words pass through updateChangedFlags, with bit 0 added to the first. forcedFlags is forwarded
 * untouched.
 */
package app.ui3;

import compose.ComposeUtils;
import graphics.ColorValue;
import graphics.TextStyle;
import state.ContentState;
import concurrent.TaskAwaiter;
import scan.ScanSession;
import app.ui.support.ComposeUiHelpers;
import text.TextContent;
import theme.BorderStroke;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldWrapper implements Function2 {
    public final String text;
    public final Function1 onValueChange;
    public final ColorValue modifier;
    public final AppIcons visualTransformation;
    public final Boolean isError;
    /**
     * enabled, singleLine and readOnly are three booleans in the same call, so a reordering
     * compiles while swapping behaviour.
     */
    public final boolean enabled;
    public final Function0 onTrailingClick;
    public final TextContent supportingText;
    /**
     * maxLines is a boxed Integer and may be null, while minLines and maxLength are plain int
     * values; all three are passed on without checks.
     */
    public final Integer maxLines;
    public final int minLines;
    public final int maxLength;
    public final TextStyle textStyle;
    /**
     * shape and background are both ContentState, so their order must follow the constructor to
     * avoid a silent swap.
     */
    public final ContentState shape;
    public final TaskAwaiter colors;
    public final BorderStroke border;
    public final ContentState background;
    public final ScanSession keyboardActions;
    public final boolean singleLine;
    public final boolean readOnly;
    public final int changedBits;
    public final int changedBits2;
    public final int changedBits3;
    public final int forcedFlags;

    public TextFieldWrapper(String text, Function1 onValueChange, ColorValue modifier, AppIcons visualTransformation, Boolean isError, boolean enabled, Function0 onTrailingClick, TextContent supportingText, Integer maxLines, int minLines, int maxLength, TextStyle textStyle, ContentState shape, TaskAwaiter colors, BorderStroke border, ContentState background, ScanSession keyboardActions, boolean singleLine, boolean readOnly, int changedBits, int changedBits2, int changedBits3, int forcedFlags) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.visualTransformation = visualTransformation;
        this.isError = isError;
        this.enabled = enabled;
        this.onTrailingClick = onTrailingClick;
        this.supportingText = supportingText;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.maxLength = maxLength;
        this.textStyle = textStyle;
        this.shape = shape;
        this.colors = colors;
        this.border = border;
        this.background = background;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
        this.forcedFlags = forcedFlags;
    }

    /**
     * The first argument must be a Composer and the second a Number, or a ClassCastException is
     * thrown.
     */
    public final Object invoke(final Object o, final Object o2) {
        ((Number) o2).intValue();
        // Only the first flag word gets bit 0. For example, a stored 0x40 becomes 0x41 before
        // conversion, while the second and third are converted as stored and forcedFlags is passed
        // raw.
        ComposeUiHelpers.OutlinedInputField(this.text, this.onValueChange, this.modifier, this.visualTransformation, this.isError, this.enabled, this.onTrailingClick, this.supportingText, this.maxLines, this.minLines, this.maxLength, this.textStyle, this.shape, this.colors, this.border, this.background, this.keyboardActions, this.singleLine, this.readOnly, (Composer) o, ComposeUtils.updateChangedFlags(this.changedBits | 0x1), ComposeUtils.updateChangedFlags(this.changedBits2), ComposeUtils.updateChangedFlags(this.changedBits3), this.forcedFlags);
        return Unit.INSTANCE;
    }
}
