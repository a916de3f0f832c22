/*
 * Abstract React Native module contract for a path-based database: once, update and onDisconnect
 * settle a Promise, while observe is void, and the only outbound channel is the onSnapshot event.
 * Constants come from getTypedExportedConstants through the final getConstants.
 */
package ai.misato.react;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import java.util.Map;

public abstract class NativeDatabaseModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
    public static final String NAME = "NativeDatabaseModule";

    public NativeDatabaseModuleSpec(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @DoNotStrip
    @ReactMethod
    public abstract void onDisconnect(String path, ReadableMap value, Promise promise);

    /**
     * Takes a requestId from the caller and returns nothing, so snapshots sent through
     * emitOnSnapshot are the only data path this class offers back.
     */
    @DoNotStrip
    @ReactMethod
    public abstract void observe(String path, String requestId);

    @DoNotStrip
    @ReactMethod
    public abstract void update(ReadableMap updates, Promise promise);

    @DoNotStrip
    @ReactMethod
    public abstract void unsubscribe(String id);

    @DoNotStrip
    @ReactMethod
    public abstract void once(String path, Promise promise);

    /**
     * Passes the map under the onSnapshot name to the inherited event emitter callback.
     */
    public final void emitOnSnapshot(ReadableMap map) {
        mEventEmitterCallback.invoke("onSnapshot", map);
    }

    public abstract Map<String, Object> getTypedExportedConstants();

    @Override
    @DoNotStrip
    public final Map<String, Object> getConstants() {
        return getTypedExportedConstants();
    }

    @Override
    public String getName() {
        return NAME;
    }
}
