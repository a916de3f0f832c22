/*
 * Abstract React Native module contract for device and platform services. Queries such as
 * environment variables, locales, memory, color scheme and date formatting run as blocking
 * synchronous calls. Upload, download and photo upload tasks run asynchronously and report through
 * events for progress, photo tasks, screenshots and color scheme changes. Constants come from
 * getTypedExportedConstants through the final getConstants.
 */
package ai.misato.react;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import java.util.Map;

public abstract class NativePlatformModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
    public static final String NAME = "NativePlatformModule";

    public NativePlatformModuleSpec(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Blocking synchronous: JS waits on its thread for the value, so a slow implementation stalls
     * the JS thread.
     */
    @DoNotStrip
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract String getEnvVar(String name);

    @DoNotStrip
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract WritableArray getPathTrajectory(String sessionId);

    /**
     * The String comes back synchronously, so JS holds it at once; endBackgroundTask is the call
     * that takes a String id.
     */
    @DoNotStrip
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract String beginBackgroundTask();

    /**
     * Void and asynchronous, so JS learns of progress only through events such as
     * onUploadProgress.
     */
    @DoNotStrip
    @ReactMethod
    public abstract void upload(String url, String uid, String token, ReadableMap headers, double timeout);

    @DoNotStrip
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract String getColorScheme();

    @DoNotStrip
    @ReactMethod
    public abstract void uploadRawDataset(String size, String data, Promise promise);

    public final void emitOnPhotoUploadTask(ReadableMap map) {
        mEventEmitterCallback.invoke("onPhotoUploadTask", map);
    }

    @DoNotStrip
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract double availableMemory();

    @DoNotStrip
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract String formatDate(double timestamp, boolean showMonth, boolean showYear);

    @DoNotStrip
    @ReactMethod
    public abstract void updateCaptureState(String screenName, boolean activeState);

    @DoNotStrip
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract WritableArray getLocales();

    @DoNotStrip
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract boolean isDeveloperModeOn();

    @DoNotStrip
    @ReactMethod
    public abstract void endBackgroundTask(String backgroundTaskId);

    public final void emitOnUploadProgress(ReadableMap map) {
        mEventEmitterCallback.invoke("onUploadProgress", map);
    }

    /**
     * Sends only the event name with no payload, unlike the other emitters, which pass a map or a
     * string.
     */
    public final void emitOnScreenshot() {
        mEventEmitterCallback.invoke("onScreenshot");
    }

    /**
     * Here timeout is a String and maxFileSize a double, unlike upload, where timeout is a double;
     * callers must pass matching JS types.
     */
    @DoNotStrip
    @ReactMethod
    public abstract void download(String url, String cancelToken, String timeout, double maxFileSize);

    /**
     * Emits the scheme as a bare String rather than a map.
     */
    public final void emitOnColorSchemeChange(String s) {
        mEventEmitterCallback.invoke("onColorSchemeChange", s);
    }

    public final void emitOnDownloadProgress(ReadableMap map) {
        mEventEmitterCallback.invoke("onDownloadProgress", map);
    }

    @DoNotStrip
    @ReactMethod
    public abstract void unsubscribe(String id);

    /**
     * tasks arrives as one String rather than as an array or map.
     */
    @DoNotStrip
    @ReactMethod
    public abstract void photoUploadTask(String tasks, String photoUploadTaskId);

    public abstract Map<String, Object> getTypedExportedConstants();

    @Override
    @DoNotStrip
    public final Map<String, Object> getConstants() {
        return getTypedExportedConstants();
    }

    @Override
    public String getName() { return NAME; }
}
