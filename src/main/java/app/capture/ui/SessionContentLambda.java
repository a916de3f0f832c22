/*
 * A composable body that does one of three things, chosen by kind. Kind 0 shows the camera
 * permission gate for the sound source, kind 1 draws nothing, and any other value renders a
 * content scaffold whose body is a remembered SessionBodyLambda. Every branch skips its work when
 * Compose reports unchanged inputs and the composer allows skipping.
 */
package app.capture.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;

import app.ui.util.SessionComposables;

import com.facebook.imagepipeline.nativecode.ContentScaffold;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionContentLambda
implements Function2 {
    public final int kind;
    public final CaptureSoundSource viewModel;

    public SessionContentLambda(CaptureSoundSource captureSoundSource, int n) {
        this.kind = n;
        this.viewModel = captureSoundSource;
    }

    /**
     * This constructor does not store the view model argument; it only fixes kind at 1.
     */
    public SessionContentLambda(CaptureSoundSource captureSoundSource, CaptureSessionViewModel captureSessionViewModel) {
        this.kind = 1;
        this.viewModel = captureSoundSource;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                // When the low two bits of the flags equal 2, the parameters are unchanged, so a
                // skipping composer jumps past the group. For example, flags 6 gives 6 & 3 = 2.
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SessionComposables.CameraPermissionGate(this.viewModel, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    this.viewModel.getClass();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The body lambda is remembered under a fixed key, so the same instance is
                    // reused across recompositions. The many nulls fill the scaffold's other
                    // parameters.
                    ContentScaffold.render(null, null, 0, null, null, null, null, null, null,
                            null, null, null, null, null, null, false,
                            ComposableLambdaKt.rememberComposableLambda(1621585050, true, new SessionBodyLambda(this.viewModel, 2), composer, 54),
                            composer, 0, 0, 3072, 8388607);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
