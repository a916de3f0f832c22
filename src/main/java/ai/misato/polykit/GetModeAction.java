/*
 * Reads the camera's current mode code from the native side and maps it back to a Mode constant by
 * comparing getNative values in declaration order. It holds no state, so the single shared
 * instance serves every call.
 */
package ai.misato.polykit;

import kotlin.jvm.functions.Function1;

final class GetModeAction implements Function1 {

    public static final GetModeAction INSTANCE = new GetModeAction();

    @Override
    public Object invoke(Object value) {
        return invoke(((Number) value).longValue());
    }

    public final CameraController.Mode invoke(long nativeRef) {
        CameraController.Mode candidate;
        CameraController.Mode match;

        int mNative = NativeApi.CameraController.INSTANCE.getMode(nativeRef);
        CameraController.Mode[] values = CameraController.Mode.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                // No constant matched; readMode turns this null into Orbit.
                match = null;
                break;
            }
            candidate = values[i];
            if (candidate.getNative() == mNative) {
                match = candidate;
                break;
            }
            i++;
        }
        return match;
    }
}
