/*
 * Abstract React Native module contract for capture processing: estimates and default options
 * return synchronously, while reconstruction, panorama generation and crash recovery settle a
 * Promise. Reconstruction progress reaches JS as onReconstructProgress events.
 */
package ai.misato.react;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeVisionModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
    public static final String NAME = "NativeVisionModule";

    public NativeVisionModuleSpec(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Blocking synchronous, so the estimate returns straight to JS as a double while the JS thread
     * waits.
     */
    @DoNotStrip
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract double getPanoramaEstimate(ReadableMap converted);

    @DoNotStrip
    @ReactMethod
    public abstract void reconstruct(String path, ReadableMap options, Promise promise);

    @DoNotStrip
    @ReactMethod
    public abstract void recoverCrashedSession(String token, Promise promise);

    @DoNotStrip
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract double getReconstructEstimate(String progressUser, ReadableMap options);

    /**
     * Also synchronous, returning a WritableMap built by the implementation rather than a Promise
     * result.
     */
    @DoNotStrip
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract WritableMap defaultCustomOptions(ReadableMap mode);

    @DoNotStrip
    @ReactMethod
    public abstract void generatePanorama(String id, ReadableMap progress, Promise promise);

    public final void emitOnReconstructProgress(ReadableMap map) {
        mEventEmitterCallback.invoke("onReconstructProgress", map);
    }

    /**
     * Void and asynchronous with no Promise, so JS gets no confirmation that the state was
     * applied.
     */
    @DoNotStrip
    @ReactMethod
    public abstract void setCaptureState(String captureState, boolean options);
}
