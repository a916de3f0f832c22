/*
 * Adds one touch to a native touch event: NativeObject passes the handle as a boxed Long, and the
 * typed invoke unboxes it and forwards the finger id and coordinates unchanged.
 */
package ai.misato.polykit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class AddTouchAction implements Function1 {
    public final int fingerId;
    public final float x;
    public final float y;

    public AddTouchAction(int fingerId, float x, float y) {
        this.fingerId = fingerId;
        this.x = x;
        this.y = y;
    }

    @Override
    public Object invoke(Object value) {
        invoke(((Number) value).longValue());
        return Unit.INSTANCE;
    }

    public final void invoke(long nativeRef) {
        NativeApi.TouchEvent.INSTANCE.addTouch(nativeRef, this.fingerId, this.x, this.y);
    }
}
