package ai.misato.polykit;

import kotlin.Unit;

/**
 * A native touch input event, created for an {@link Action} and filled with touches.
 */
public final class TouchEvent extends NativeObject {
    /**
     * Native action codes are bytes, matching the native create call.
     */
    public enum Action {
        Down(NativeApi.TouchEvent.Action.INSTANCE.down()),
        Move(NativeApi.TouchEvent.Action.INSTANCE.move()),
        Up(NativeApi.TouchEvent.Action.INSTANCE.up());

        private final byte native_;

        Action(byte native_) {
            this.native_ = native_;
        }

        public final byte getNative() {
            return this.native_;
        }
    }

    /**
     * The native event is created immediately; it must be disposed to release it.
     */
    public TouchEvent(Action action) {
        super(NativeApi.TouchEvent.INSTANCE.create(action.getNative()));
    }

    /**
     * Adds a single touch.
     * @param fingerId Identifier of the finger associated with this touch.
     * @param xCoordinate Horizontal coordinate of the touch.
     * @param yCoordinate Vertical coordinate of the touch.
     */
    public final void addTouch(int fingerId, float xCoordinate, float yCoordinate) {
        Unit unit;
        // After dispose the touch is silently dropped because the handle is zero.
        unit = (Unit) native$polykit_release(new AddTouchAction(fingerId, xCoordinate, yCoordinate));
    }

    @Override
    public void destroy(long nativeRef) {
        NativeApi.TouchEvent.INSTANCE.destroy(nativeRef);
    }
}
