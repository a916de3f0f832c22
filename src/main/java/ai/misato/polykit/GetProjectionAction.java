/*
 * Reads the camera's projection code from the native side and maps it to the first Projection
 * constant with an equal native value. It holds no state, so one shared instance is reused.
 */
package ai.misato.polykit;

import kotlin.jvm.functions.Function1;

final class GetProjectionAction implements Function1 {

    public static final GetProjectionAction INSTANCE = new GetProjectionAction();

    @Override
    public Object invoke(Object value) {
        return invoke(((Number) value).longValue());
    }

    public final CameraController.Projection invoke(long nativeRef) {
        CameraController.Projection candidate;
        CameraController.Projection match;

        int mNative = NativeApi.CameraController.INSTANCE.getProjection(nativeRef);
        CameraController.Projection[] values = CameraController.Projection.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                // No constant matched; readProjection in CameraController substitutes Perspective
                // for this null.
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
