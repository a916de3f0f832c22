/*
 * Static Java entry points onto the Kotlin hint composables. Each passes the caller's Composer
 * through, but always passes 0 as the changed value instead of the caller's.
 */
package app.capture.ui;

import androidx.compose.runtime.Composer;

/** A capture session's hints over the camera, for callers that pass their Composer. */
public final class CaptureHints {
    /**
     * The private constructor means no instance is ever made; the class only holds static methods.
     */
    private CaptureHints() {
    }

    /** A hint of [text]; the changed int is taken and not used. */
    public static void hint(String text, Composer composer, int changed) {
        CaptureHintKt.CaptureHint(text, composer, 0);
    }

    /** The slow-down hint; the changed int is taken and not used. */
    public static void tooFastHint(Composer composer, int changed) {
        CaptureHintKt.TooFastHint(composer, 0);
    }
}
