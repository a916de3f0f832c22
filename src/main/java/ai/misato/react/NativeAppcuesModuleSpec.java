/*
 * Abstract React Native module contract whose three void asynchronous methods take an experience
 * id, a screen name, or an event with properties; JS receives no result from any of them.
 */
package ai.misato.react;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeAppcuesModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
    /**
     * The string that getName reports and JS uses to look the module up.
     */
    public static final String NAME = "NativeAppcuesModule";

    public NativeAppcuesModuleSpec(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @DoNotStrip
    @ReactMethod
    public abstract void show(String experienceId);

    @DoNotStrip
    @ReactMethod
    public abstract void screen(String name);

    @DoNotStrip
    @ReactMethod
    public abstract void track(String event, ReadableMap properties);
}
