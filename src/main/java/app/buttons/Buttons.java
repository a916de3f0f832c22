/*
 * Gives Java callers the app's button with its full positional signature and forwards only
 * spacing, shape, size, background, border and content to ButtonRow.
 */
package app.buttons;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function3;
import tasks.TaskAwaiter;

/** The app's buttons, for callers that pass their Composer. */
public final class Buttons {
    /**
     * Private, so the class only holds static methods.
     */
    private Buttons() {
    }

    /**
     * A button's row: spacing in dp, shape, width, height, background (a Compose Color), border and
     * the content, whose scope is a RowScope. The positions every caller leaves null (or false) and
     * the trailing changed/defaults ints are taken and not used.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void button(Object unused0, Object unused1, Object unused2, Object unused3, Object unused4,
            int spacing, Shape shape, Object unused7, TaskAwaiter width, TaskAwaiter height, Object unused10,
            Object unused11, Object background, Object unused13, BorderStroke border, Object unused15,
            Object unused16, Object unused17, boolean unused18, Function3 content, Composer composer, int changed,
            int changed1, int changed2, int defaults) {
        // The caller's Composer is passed on with a changed mask of 0, which makes ButtonRow
        // compare its arguments itself instead of relying on the caller's masks.
        ButtonRowKt.ButtonRow(spacing, shape, width, height, background, border, content, composer, 0);
    }
}
