/*
 * Abstract React Native module contract for authentication: most operations settle a Promise that
 * the subclass must resolve or reject, signOut answers synchronously, and user changes reach JS as
 * onCurrentUserChange events. Constants come from getTypedExportedConstants through the final
 * getConstants.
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

public abstract class NativeAuthModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
    public static final String NAME = "NativeAuthModule";

    public NativeAuthModuleSpec(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @DoNotStrip
    @ReactMethod
    public abstract void deleteAccount(String uid, String email, Promise promise);

    /**
     * Sends the map under the onCurrentUserChange name through the event emitter callback
     * inherited from the base module.
     */
    public final void emitOnCurrentUserChange(ReadableMap map) {
        mEventEmitterCallback.invoke("onCurrentUserChange", map);
    }

    @DoNotStrip
    @ReactMethod
    public abstract void getIdToken(String uid, boolean forceRefresh, Promise promise);

    @DoNotStrip
    @ReactMethod
    public abstract void signInAnonymously(Promise promise);

    @DoNotStrip
    @ReactMethod
    public abstract void signInWithApple(Promise promise);

    @DoNotStrip
    @ReactMethod
    public abstract void signInWithCustomToken(String token, Promise promise);

    @DoNotStrip
    @ReactMethod
    public abstract void signInWithEmail(String email, String password, boolean isSignIn, Promise promise);

    @DoNotStrip
    @ReactMethod
    public abstract void signInWithGoogle(Promise promise);

    /**
     * Runs as a blocking synchronous call, so the boolean goes straight back to JS while the JS
     * thread waits for it.
     */
    @DoNotStrip
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract boolean signOut(String uid);

    @DoNotStrip
    @ReactMethod
    public abstract void singleSignOn(String token, Promise promise);

    /**
     * Has neither a Promise nor a return value, which leaves emitOnCurrentUserChange as this
     * class's only way to deliver anything to JS.
     */
    @DoNotStrip
    @ReactMethod
    public abstract void observeCurrentUser();

    public abstract Map<String, Object> getTypedExportedConstants();

    /**
     * Final so subclasses cannot bypass the typed method; whatever map getTypedExportedConstants
     * returns is what JS sees as constants.
     */
    @Override
    @DoNotStrip
    public final Map<String, Object> getConstants() {
        return getTypedExportedConstants();
    }
}
