/*
 * Abstract React Native module contract for document storage: single reads, writes, deletes and
 * batches settle a Promise, while observeDoc and query are void. The class's push channels are the
 * onDocSnapshot and onQuerySnapshot events. Constants come from getTypedExportedConstants through
 * the final getConstants.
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

import java.util.Map;

public abstract class NativeFirestoreModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
    public static final String NAME = "NativeFirestoreModule";

    public NativeFirestoreModuleSpec(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Void with a caller-supplied requestId; this class offers emitOnDocSnapshot for sending
     * document data back.
     */
    @DoNotStrip
    @ReactMethod
    public abstract void observeDoc(String path, String requestId);

    @DoNotStrip
    @ReactMethod
    public abstract void batch(ReadableArray operations, Promise promise);

    @DoNotStrip
    @ReactMethod
    public abstract void getDoc(String path, Promise promise);

    @DoNotStrip
    @ReactMethod
    public abstract void deleteDoc(String path, Promise promise);

    @DoNotStrip
    @ReactMethod
    public abstract void updateDoc(String path, ReadableMap data, Promise promise);

    @DoNotStrip
    @ReactMethod
    public abstract void getDocs(ReadableMap query, Promise promise);

    @DoNotStrip
    @ReactMethod
    public abstract void setDoc(String path, ReadableMap data, Promise promise);

    /**
     * Unlike getDocs, which settles a Promise, this takes a path and a query and returns nothing,
     * so any results must travel through an emit method.
     */
    @DoNotStrip
    @ReactMethod
    public abstract void query(String path, ReadableMap query);

    @DoNotStrip
    @ReactMethod
    public abstract void unsubscribe(String id);

    /**
     * Both emitters forward the map under a fixed event name through the emitter callback
     * inherited from the base module.
     */
    public final void emitOnDocSnapshot(ReadableMap map) {
        mEventEmitterCallback.invoke("onDocSnapshot", map);
    }

    public final void emitOnQuerySnapshot(ReadableMap map) {
        mEventEmitterCallback.invoke("onQuerySnapshot", map);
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
