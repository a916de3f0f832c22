/*
 * Receives native camera callbacks and turns them into emissions on the owning controller's
 * subjects. Mode and projection codes are matched by a linear scan over the enum constants in
 * declaration order. A code that matches no constant is dropped without emitting anything.
 */
package ai.misato.polykit;

public final class CameraStateObserver implements NativeApi.CameraController.Observer {

    public final CameraController controller;

    public CameraStateObserver(CameraController cameraController) {
        this.controller = cameraController;
    }

    @Override
    public void onModeChanged(int nativeMode) {
        // The loop ends with the first constant whose native code equals nativeMode, or with null
        // after checking all of them.
        CameraController.Mode mode;
        CameraController.Mode[] values = CameraController.Mode.values();
        int length = values.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                mode = null;
                break;
            }
            mode = values[index];
            if (mode.getNative() == nativeMode) {
                break;
            }
            index++;
        }
        if (mode != null) {
            this.controller.modeSubject.onNext(mode);
        }
    }

    @Override
    public void onProjectionChanged(int nativeProjection) {
        CameraController.Projection projection;
        CameraController.Projection[] values = CameraController.Projection.values();
        int length = values.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                projection = null;
                break;
            }
            projection = values[index];
            if (projection.getNative() == nativeProjection) {
                break;
            }
            index++;
        }
        if (projection != null) {
            this.controller.projectionSubject.onNext(projection);
        }
    }

    @Override
    public void onSupportsOrthographicChanged(boolean supported) {
        // Forwarded as is, with no lookup, since the value is already a boolean.
        this.controller.supportsOrthographicSubject.onNext(Boolean.valueOf(supported));
    }
}
