package app.ui.items;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The labels of the library's and the editor's buttons (a button's content, whose scope is its
 * row); the public constants are the instances to use.
 */
public final class CaptureEditorButtons implements Function3 {
    public static final CaptureEditorButtons CreateCaptureButton = new CaptureEditorButtons(ai.misato.R.string.CreateCapture);
    public static final CaptureEditorButtons CancelButton = new CaptureEditorButtons(ai.misato.R.string.Cancel);
    public static final CaptureEditorButtons NewFolderButton = new CaptureEditorButtons(ai.misato.R.string.NewFolder);
    public static final CaptureEditorButtons SelectButton = new CaptureEditorButtons(ai.misato.R.string.Select);
    public final int label;

    public CaptureEditorButtons(int label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skips when the changed bits say nothing changed and the composer allows skipping.
        if ((((Number) changed).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ButtonLabelKt.ButtonLabel(this.label, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
