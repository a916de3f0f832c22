/*
 * Asks the native camera controller to change projection, sent as the constant's native code. The
 * generic invoke unboxes the Long handle and returns Unit to the caller.
 */
package ai.misato.polykit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SetProjectionAction implements Function1 {

    public final CameraController.Projection projection;

    @Override
    public Object invoke(Object value) {
        invoke(((Number) value).longValue());
        return Unit.INSTANCE;
    }

    public final void invoke(long nativeRef) {
        NativeApi.CameraController.INSTANCE.setProjection(nativeRef, this.projection.getNative());
    }

    public SetProjectionAction(CameraController.Projection projection) {
        this.projection = projection;
    }
}
