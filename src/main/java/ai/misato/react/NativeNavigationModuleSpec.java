/*
 * Abstract React Native module contract for native navigation: push, show, replace and pickImage
 * settle a Promise, while dismiss, popStack, setRouting, the two share methods and invokeCallback
 * are fire-and-forget. The one event it emits is onCallbackInvoke.
 */
package ai.misato.react;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeNavigationModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
    public static final String NAME = "NativeNavigationModule";

    public NativeNavigationModuleSpec(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @DoNotStrip
    @ReactMethod
    public abstract void dismiss(String screenName, boolean animated);

    /**
     * Screen params arrive as a ReadableMap, and the Promise settles asynchronously; the subclass
     * must resolve or reject it, or the awaiting JS call never completes.
     */
    @DoNotStrip
    @ReactMethod
    public abstract void push(String routeName, String screen, ReadableMap params, boolean animated, Promise promise);

    /**
     * Extends push's arguments with type and presentation strings.
     */
    @DoNotStrip
    @ReactMethod
    public abstract void show(String routeName, String screen, ReadableMap params, String type, String presentation, boolean animated, Promise promise);

    @DoNotStrip
    @ReactMethod
    public abstract void pickImage(Promise promise);

    @DoNotStrip
    @ReactMethod
    public abstract void replace(String key, String screen, ReadableMap params, boolean animated, Promise promise);

    @DoNotStrip
    @ReactMethod
    public abstract void setRouting(ReadableArray routing);

    @DoNotStrip
    @ReactMethod
    public abstract void shareFiles(String title, ReadableArray paths);

    @DoNotStrip
    @ReactMethod
    public abstract void popStack(String key, boolean animated);

    /**
     * Receives a callback id and its argument array from JS; emitOnCallbackInvoke works in the
     * opposite direction, pushing a map from native code to JS.
     */
    @DoNotStrip
    @ReactMethod
    public abstract void invokeCallback(String id, ReadableArray args);

    @DoNotStrip
    @ReactMethod
    public abstract void shareLink(String title, String url, String message);

    public final void emitOnCallbackInvoke(ReadableMap map) {
        mEventEmitterCallback.invoke("onCallbackInvoke", map);
    }
}
