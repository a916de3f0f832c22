/*
 * Captures the close-button arguments and, when Compose invokes it, draws
 * RecordingControls.CloseButton with the padding, drawer flag and click action. The incoming flags
 * are only checked to be a non-null Integer.
 */
package app.capture.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SessionDialogLambda
implements Function2 {
    public final boolean drawer;
    public final Function0 style;
    public final PaddingValues panel;
    public final RecordingControls context;

    /**
     * The trailing int is not kept; invoke always passes a fixed flags constant instead.
     */
    public SessionDialogLambda(RecordingControls recordingControls, PaddingValues contentState, boolean bl, Function0 function0, int n) {
        this.context = recordingControls;
        this.panel = contentState;
        this.drawer = bl;
        this.style = function0;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(196993);
        this.context.CloseButton(this.panel, this.drawer, this.style, composer, flags);
        return Unit.INSTANCE;
    }
}
