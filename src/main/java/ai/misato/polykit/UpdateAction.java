/*
 * Sends the left and right vectors to the native camera controller, converting each Vector2 to a
 * float array. The generic invoke unboxes the handle and returns Unit.
 */
package ai.misato.polykit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class UpdateAction implements Function1 {

    public final Vector2 left;
    public final Vector2 right;

    @Override
    public Object invoke(Object value) {
        invoke(((Number) value).longValue());
        return Unit.INSTANCE;
    }

    public final void invoke(long nativeRef) {
        NativeApi.CameraController.INSTANCE.update(nativeRef, this.left.toFloatArray(), this.right.toFloatArray());
    }

    public UpdateAction(Vector2 left, Vector2 right) {
        this.left = left;
        this.right = right;
    }
}
