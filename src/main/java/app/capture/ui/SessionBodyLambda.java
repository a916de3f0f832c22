/*
 * Compose calls this three-argument object with the scaffold's insets, its Composer and the
 * changed flags, and it draws SessionBody for the session state it holds.
 */
package app.capture.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import app.session.CaptureSessionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A capture session's scaffold content, picked by kind: 2 the session's body (the camera, its
 * controls and hints); the insets the scaffold gives are not used, its controls keep clear of the
 * screen's edge themselves.
 */
public final class SessionBodyLambda implements Function3 {
    public final int kind;
    public final CaptureSoundSource state;

    public SessionBodyLambda(CaptureSoundSource state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object insets, Object composer, Object changed) {
        if (this.kind != 2) {
            throw new IllegalStateException("SessionBodyLambda kind " + this.kind);
        }
        Composer c = (Composer) composer;
        // It skips only when the changed flags, masked with 0x11, equal 16 and the composer also
        // reports that it may skip. In that case the earlier output stands; otherwise SessionBody
        // is drawn again.
        if ((((Number) changed).intValue() & 0x11) == 16 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // SessionBody always receives 0 as its changed value, whatever the caller passed in.
            CaptureSessionScreenKt.SessionBody(this.state, c, 0);
        }
        return Unit.INSTANCE;
    }
}
