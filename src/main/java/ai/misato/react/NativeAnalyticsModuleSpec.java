/*
 * Abstract React Native module contract for analytics: a subclass implements each annotated
 * method, and JS calls each one asynchronously with no return value. The set mirrors
 * AnalyticsService plus trackSample, but takes ReadableMap arguments.
 */
package ai.misato.react;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeAnalyticsModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
    /**
     * getName returns this, so JS finds the module under this exact string; changing it breaks
     * that lookup.
     */
    public static final String NAME = "NativeAnalyticsModule";

    public NativeAnalyticsModuleSpec(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * DoNotStrip keeps the method through code shrinking so the bridge can still find it by name.
     */
    @DoNotStrip
    @ReactMethod
    public abstract void identify(String userId, ReadableMap traits);

    @DoNotStrip
    @ReactMethod
    public abstract void reset();

    @DoNotStrip
    @ReactMethod
    public abstract void setUserProperties(ReadableMap properties);

    @DoNotStrip
    @ReactMethod
    public abstract void trackSample(String event, ReadableMap properties);

    @DoNotStrip
    @ReactMethod
    public abstract void track(String event, ReadableMap properties);
}
