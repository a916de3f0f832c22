/*
 * Asks the native camera controller to switch to a mode, sent as its native code; the raw invoke
 * unboxes the handle and returns Unit.
 */
package ai.misato.polykit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SetModeAction implements Function1 {

    public final CameraController.Mode mode;

    @Override
    public Object invoke(Object value) {
        invoke(((Number) value).longValue());
        return Unit.INSTANCE;
    }

    public final void invoke(long nativeRef) {
        NativeApi.CameraController.INSTANCE.setMode(nativeRef, this.mode.getNative());
    }

    public SetModeAction(CameraController.Mode mode) {
        this.mode = mode;
    }
}
