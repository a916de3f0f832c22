/*
 * Captures fifteen arguments and three flag words for ComposeUiHelpers.SearchField and replays
 * that call with the Composer given to invoke, returning Unit. The flag words are treated
 * differently. The first has bit 0 added and passes through updateChangedFlags, the second is
 * converted as stored, and the third goes through raw.
 */
package app.ui3;

import compose.ComposeUtils;
import graphics.TextStyle;
import state.ContentState;
import concurrent.TaskAwaiter;
import scan.ScanSession;
import app.ui.support.ComposeUiHelpers;
import text.TextContent;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldWrapper implements Function2 {
    /**
     * cursorPosition, selectionStart, maxLines and minLines are four int values in a row of the
     * call; reordering any of them compiles but swaps values.
     */
    public final int cursorPosition;
    public final int selectionStart;
    public final String text;
    public final Function1 onTextChange;
    public final Boolean isError;
    /**
     * enabled and singleLine are both boolean, so they are equally open to a silent swap.
     */
    public final boolean enabled;
    public final AppIcons visualTransformation;
    public final TextContent supportingText;
    public final int maxLines;
    public final int minLines;
    public final TextStyle textStyle;
    public final TaskAwaiter colors;
    public final ContentState shape;
    public final ScanSession keyboardOptions;
    public final boolean singleLine;
    public final int changedBits;
    public final int changedBits2;
    public final int changedBits3;

    public OutlinedTextFieldWrapper(int cursorPosition, int selectionStart, String text, Function1 onTextChange, Boolean isError, boolean enabled, AppIcons visualTransformation, TextContent supportingText, int maxLines, int minLines, TextStyle textStyle, TaskAwaiter colors, ContentState shape, ScanSession keyboardOptions, boolean singleLine, int changedBits, int changedBits2, int changedBits3) {
        this.cursorPosition = cursorPosition;
        this.selectionStart = selectionStart;
        this.text = text;
        this.onTextChange = onTextChange;
        this.isError = isError;
        this.enabled = enabled;
        this.visualTransformation = visualTransformation;
        this.supportingText = supportingText;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.textStyle = textStyle;
        this.colors = colors;
        this.shape = shape;
        this.keyboardOptions = keyboardOptions;
        this.singleLine = singleLine;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
    }

    /**
     * The first argument must be a Composer and the second a Number, or a ClassCastException is
     * thrown.
     */
    public final Object invoke(final Object o, final Object o2) {
        ((Number) o2).intValue();
        // Bit 0 is added to the first word only, e.g. 0x8 becomes 0x9 before updateChangedFlags;
        // changedBits3 is not converted at all.
        ComposeUiHelpers.SearchField(this.cursorPosition, this.selectionStart, this.text, this.onTextChange, this.isError, this.enabled, this.visualTransformation, this.supportingText, this.maxLines, this.minLines, this.textStyle, this.colors, this.shape, this.keyboardOptions, this.singleLine, (Composer) o, ComposeUtils.updateChangedFlags(this.changedBits | 0x1), ComposeUtils.updateChangedFlags(this.changedBits2), this.changedBits3);
        return Unit.INSTANCE;
    }
}
