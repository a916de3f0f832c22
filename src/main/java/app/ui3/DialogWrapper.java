/*
 * Captures fifteen arguments for ComposeHelpers.TextFieldContent plus four flag words, and replays
 * that call when given a Composer, returning Unit. The values are read from final fields, so every
 * invocation forwards the same arguments. Only the flag words are transformed on the way: the
 * first three pass through updateChangedFlags, and bit 0 is forced on the first only. forcedFlags
 * is forwarded exactly as stored.
 */
package app.ui3;

import compose.ComposeUtils;
import graphics.ColorValue;
import state.ContentState;
import concurrent.TaskAwaiter;
import app.ui.folder.ComposeHelpers;
import text.LabelContent;
import text.MenuItems;
import text.TextContent;
import input.InputSource;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogWrapper implements Function2 {
    public final InputSource dialogState;
    public final ColorValue title;
    public final AppIcons onDismiss;
    public final Boolean isModal;
    public final Integer maxWidth;
    public final MenuItems buttonsState;
    public final LabelContent confirmButton;
    public final TextContent dismissButton;
    /**
     * colors and properties share the ContentState type, so their positions in the constructor and
     * in the call must stay matched; a swap would still compile.
     */
    public final ContentState colors;
    public final TaskAwaiter shape;
    public final FlexStyle contentPadding;
    public final ContentState properties;
    public final Function0 onExpand;
    public final boolean dismissible;
    public final String description;
    /**
     * changedBits, changedBits2 and changedBits3 are adjusted in invoke before use; forcedFlags is
     * never altered.
     */
    public final int changedBits;
    public final int changedBits2;
    public final int changedBits3;
    public final int forcedFlags;

    public DialogWrapper(InputSource dialogState, ColorValue title, AppIcons onDismiss, Boolean isModal, Integer maxWidth, MenuItems buttonsState, LabelContent confirmButton, TextContent dismissButton, ContentState colors, TaskAwaiter shape, FlexStyle contentPadding, ContentState properties, Function0 onExpand, boolean dismissible, String description, int changedBits, int changedBits2, int changedBits3, int forcedFlags) {
        this.dialogState = dialogState;
        this.title = title;
        this.onDismiss = onDismiss;
        this.isModal = isModal;
        this.maxWidth = maxWidth;
        this.buttonsState = buttonsState;
        this.confirmButton = confirmButton;
        this.dismissButton = dismissButton;
        this.colors = colors;
        this.shape = shape;
        this.contentPadding = contentPadding;
        this.properties = properties;
        this.onExpand = onExpand;
        this.dismissible = dismissible;
        this.description = description;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
        this.forcedFlags = forcedFlags;
    }

    /**
     * The first argument must be a Composer and the second a Number; any other type fails with
     * ClassCastException.
     */
    public final Object invoke(final Object o, final Object o2) {
        ((Number)o2).intValue();
        final InputSource dialogState = this.dialogState;
        final ColorValue title = this.title;
        final AppIcons onDismiss = this.onDismiss;
        final Boolean isModal = this.isModal;
        final Integer maxWidth = this.maxWidth;
        final MenuItems buttonsState = this.buttonsState;
        final LabelContent confirmButton = this.confirmButton;
        final TextContent dismissButton = this.dismissButton;
        final ContentState colors = this.colors;
        final TaskAwaiter shape = this.shape;
        final FlexStyle contentPadding = this.contentPadding;
        final ContentState properties = this.properties;
        final Function0 onExpand = this.onExpand;
        final boolean dismissible = this.dismissible;
        final String description = this.description;
        // Bit 0 is added to the first word only, so the forcing bit appears once per call. For
        // example, a stored 0x10 becomes 0x11 before updateChangedFlags.
        final int changed = ComposeUtils.updateChangedFlags(this.changedBits | 0x1);
        // The second and third words go through updateChangedFlags without bit 0 being added.
        final int changed2 = ComposeUtils.updateChangedFlags(this.changedBits2);
        final int changed3 = ComposeUtils.updateChangedFlags(this.changedBits3);
        final int forcedFlags = this.forcedFlags;
        // The argument order follows the field order; TextFieldContent receives the Composer after
        // description and the four flag words last.
        ComposeHelpers.TextFieldContent(dialogState, title, onDismiss, isModal, maxWidth, buttonsState, confirmButton, dismissButton, colors, shape, contentPadding, properties, onExpand, dismissible, description, (Composer)o, changed, changed2, changed3, forcedFlags);
        return Unit.INSTANCE;
    }
}
