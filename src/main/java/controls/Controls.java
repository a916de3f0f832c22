/*
 * Lets Java callers draw the session's frame preview by forwarding the state, the session and the
 * composer to FramesPreview with a changed mask of 0.
 */
package controls;

import androidx.compose.runtime.Composer;

import app.capture.ui.CaptureSoundSource;
import app.capture.ui.ReadyState;

/** The capture session's controls, for callers that pass their Composer. */
public final class Controls {
    private Controls() {
    }

    /** The session's latest captured frame; the position every caller leaves null is taken and not used. */
    public static void framesPreview(ReadyState state, CaptureSoundSource session, Object unused, Composer composer,
            int changed) {
        FramesPreviewKt.FramesPreview(state, session, composer, 0);
    }
}
