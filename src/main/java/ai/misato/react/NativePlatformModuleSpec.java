package ai.misato.react;

import annotations.BridgeExported;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import java.util.Map;

/**
 * Bridge spec for platform services; many methods are blocking synchronous calls, so they return
 * directly and hold the JavaScript thread while they run.
 */
public abstract class NativePlatformModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
    public static final String NAME = "NativePlatformModule";

    public NativePlatformModuleSpec(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @BridgeExported
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract String getEnvVar(String name);

    @BridgeExported
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract WritableArray getPathTrajectory(String sessionId);

    /**
     * Returns an id string that the caller later passes to endBackgroundTask to end the task.
     */
    @BridgeExported
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract String beginBackgroundTask();

    /**
     * Reports progress only through onUploadProgress events, since no promise is returned.
     */
    @BridgeExported
    @ReactMethod
    public abstract void upload(String url, String uid, String token, ReadableMap headers, double timeout);

    @BridgeExported
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract String getColorScheme();

    /**
     * Size is passed as a string, not a number.
     */
    @BridgeExported
    @ReactMethod
    public abstract void uploadRawDataset(String size, String data, Promise promise);

    public final void emitOnPhotoUploadTask(ReadableMap map) {
        mEventEmitterCallback.invoke("onPhotoUploadTask", map);
    }

    @BridgeExported
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract double availableMemory();

    @BridgeExported
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract String formatDate(double timestamp, boolean showMonth, boolean showYear);

    @BridgeExported
    @ReactMethod
    public abstract void updateCaptureState(String screenName, boolean activeState);

    @BridgeExported
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract WritableArray getLocales();

    @BridgeExported
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract boolean isDeveloperModeOn();

    @BridgeExported
    @ReactMethod
    public abstract void endBackgroundTask(String backgroundTaskId);

    public final void emitOnUploadProgress(ReadableMap map) {
        mEventEmitterCallback.invoke("onUploadProgress", map);
    }

    /**
     * Emits the event without a payload, unlike the other emitters here.
     */
    public final void emitOnScreenshot() {
        mEventEmitterCallback.invoke("onScreenshot");
    }

    /**
     * Timeout is a string here but a double in upload; progress arrives as onDownloadProgress
     * events.
     */
    @BridgeExported
    @ReactMethod
    public abstract void download(String url, String cancelToken, String timeout, double maxFileSize);

    public final void emitOnColorSchemeChange(String s) {
        mEventEmitterCallback.invoke("onColorSchemeChange", s);
    }

    public final void emitOnDownloadProgress(ReadableMap map) {
        mEventEmitterCallback.invoke("onDownloadProgress", map);
    }

    @BridgeExported
    @ReactMethod
    public abstract void unsubscribe(String id);

    @BridgeExported
    @ReactMethod
    public abstract void photoUploadTask(String tasks, String photoUploadTaskId);

    public abstract Map<String, Object> getTypedExportedConstants();

    @Override
    @BridgeExported
    public final Map<String, Object> getConstants() {
        return getTypedExportedConstants();
    }

    @Override
    public String getName() { return NAME; }
}
