/*
 * Read-side contract for one camera: lens facing, logical and physical ids, sensor and relative
 * rotation, per-format picture and high-resolution sizes, its stream map, and state listener
 * registration on a caller-given executor.
 */
package app.camera.core;

import app.bridge2.StateListener;

import java.util.List;
import java.util.concurrent.Executor;

public interface CameraDeviceInfo {
    int getLensFacing();

    String getCameraId();

    default CameraDeviceInfo getSelf() {
        return this;
    }

    int getSensorRotationDegrees();

    String getPhysicalCameraId();

    List getSupportedPictureSizes(int format);

    int getRotationDegrees(int relativeRotation);

    void addStateListener(Executor executor, StateListener stateListener);

    StreamConfigMap getStreamConfigMap();

    List getSupportedHighResolutionSizes(int format);

    void removeStateListener(StateCallback stateCallback);
}
