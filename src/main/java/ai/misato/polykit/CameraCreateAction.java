/*
 * Builds the native camera controller from the scene view's handle. It passes the start mode's
 * native code and the Orbit and Gamepad points of view as float arrays.
 */
package ai.misato.polykit;

import collections.FloatCollections;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

final class CameraCreateAction implements Function1 {

    public final CameraController.Mode mode;
    public final Map<CameraController.Mode, List<Float>> initialPointOfView;

    @Override
    public Object invoke(Object value) {
        return invoke(((Number) value).longValue());
    }

    public final Long invoke(long nativeRef) {
        // A mode missing from the map yields null here and is sent as a null array; any Skybox
        // entry is not read.
        List<Float> orbit = this.initialPointOfView.get(CameraController.Mode.Orbit);
        List<Float> gamepad = this.initialPointOfView.get(CameraController.Mode.Gamepad);
        return NativeApi.CameraController.INSTANCE.create(nativeRef, this.mode.getNative(), orbit != null ? FloatCollections.toFloatArray(orbit) : null, gamepad != null ? FloatCollections.toFloatArray(gamepad) : null);
    }

    public CameraCreateAction(CameraController.Mode mode, Map<CameraController.Mode, ? extends List<Float>> initialPointOfView) {
        this.mode = mode;
        this.initialPointOfView = (Map<CameraController.Mode, List<Float>>) initialPointOfView;
    }
}
