/*
 * Supplies button content for the library and the editor as shared Function3 instances, invoked
 * with a row scope, a Composer and change flags. Each instance holds a string id and a drawable
 * id. invoke draws the drawable, tinted with the theme's icon tint, when there is one; otherwise
 * it draws the label through ButtonLabel; otherwise it draws nothing. An instance holds nothing
 * beyond the two ids, so one constant serves every button that uses it.
 */
package app.ui.items;

import androidx.compose.runtime.Composer;

import app.http.pipeline.ColorSchemeLocal;
import app.http.pipeline.ThemeColors;
import icons.IconComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The labels and icons of the library's and the editor's buttons (a button's content, whose scope
 * is its row), and the editor's status label; the public constants are the instances to use.
 */
public final class CaptureEditorButtons implements Function3 {
    /**
     * These are label-only instances. The one-argument constructor leaves the icon at 0, so the
     * label branch draws them.
     */
    public static final CaptureEditorButtons CreateCaptureButton = new CaptureEditorButtons(ai.misato.R.string.CreateCapture);
    public static final CaptureEditorButtons CancelButton = new CaptureEditorButtons(ai.misato.R.string.Cancel);
    public static final CaptureEditorButtons NewFolderButton = new CaptureEditorButtons(ai.misato.R.string.NewFolder);
    public static final CaptureEditorButtons SelectButton = new CaptureEditorButtons(ai.misato.R.string.Select);
    public static final CaptureEditorButtons UploadLaterButton = new CaptureEditorButtons(ai.misato.R.string.UploadLater);
    public static final CaptureEditorButtons ProcessingLabel = new CaptureEditorButtons(ai.misato.R.string.Processing);
    public static final CaptureEditorButtons DetailHint = new CaptureEditorButtons(ai.misato.R.string.DetailHint);
    /**
     * These are icon-only instances with label 0. The icon branch is tested first, so an icon
     * would win even if a label were set.
     */
    public static final CaptureEditorButtons NavigationIcon = new CaptureEditorButtons(0, ai.misato.R.drawable.icon_close);
    public static final CaptureEditorButtons CameraAddIcon = new CaptureEditorButtons(0, ai.misato.R.drawable.icon_camera);
    public static final CaptureEditorButtons ChevronIcon = new CaptureEditorButtons(0, ai.misato.R.drawable.icon_chevron_right);
    public static final CaptureEditorButtons TrashIcon = new CaptureEditorButtons(0, ai.misato.R.drawable.icon_trash);
    /** Slots left empty: they draw nothing. */
    public static final CaptureEditorButtons EmptySlotA = new CaptureEditorButtons(0, 0);
    public static final CaptureEditorButtons EmptySlotB = new CaptureEditorButtons(0, 0);
    public static final CaptureEditorButtons EmptySlotC = new CaptureEditorButtons(0, 0);
    public static final CaptureEditorButtons EmptySlotD = new CaptureEditorButtons(0, 0);
    public final int label;
    /** A drawable shown in place of the label, or 0 (with no label either: nothing is drawn). */
    public final int icon;

    /**
     * Delegates with icon 0, so instances built this way always draw text.
     */
    public CaptureEditorButtons(int label) {
        this(label, 0);
    }

    public CaptureEditorButtons(int label, int icon) {
        this.label = label;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skips when the changed bits say nothing changed and the composer allows skipping.
        if ((((Number) changed).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.icon != 0) {
            // The tint is read from the composition's ColorSchemeLocal at draw time, so it follows
            // the current theme.
            long tint = ((ThemeColors) composer.consume(ColorSchemeLocal.local)).iconTint;
            IconComponents.DrawableIcon(this.icon, tint, null, null, null, null, null, null, null, null, null, null, false, null, null, composer, 0, 0, 1048572);
        } else if (this.label != 0) {
            ButtonLabelKt.ButtonLabel(this.label, composer, 0);
        }
        // Unit is returned on every branch, the skip included.
        return Unit.INSTANCE;
    }
}
