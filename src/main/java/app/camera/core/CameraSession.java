/*
 * Session contract joining the camera base and info-source interfaces; implementers must supply
 * the request builder, state holder, camera info and surface add/remove, while the config-change,
 * recording and torch hooks default to no-ops, readiness to true and device config to
 * DeviceConfigs.DEFAULT.
 */
package app.camera.core;

import app.util3.CameraBase;
import app.util3.CameraInfoSource;

import java.util.ArrayList;

public interface CameraSession extends CameraBase, CameraInfoSource {
    @Override
    default CameraDeviceInfo getDeviceInfo() {
        return getCameraInfo();
    }

    default void onConfigChanged(AccountType config) {
    }

    RequestBuilder getRequestBuilder();

    ConnectedStateFilter getStateHolder();

    default DeviceConfig getDeviceConfig() {
        return DeviceConfigs.DEFAULT;
    }

    default void setRecording(boolean isRecording) {
    }

    void addSurfaces(ArrayList surfaces);

    void removeSurfaces(ArrayList surfaces);

    default boolean isReady() {
        return true;
    }

    default void setTorchEnabled(boolean enabled) {
    }

    CameraDeviceInfo getCameraInfo();
}
