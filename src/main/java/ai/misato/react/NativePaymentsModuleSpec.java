package ai.misato.react;

import annotations.BridgeExported;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

/**
 * Bridge spec for purchases; every call settles asynchronously through a promise.
 */
public abstract class NativePaymentsModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
    public static final String NAME = "NativePaymentsModule";

    public NativePaymentsModuleSpec(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @BridgeExported
    @ReactMethod
    public abstract void restorePurchases(Promise promise);

    @BridgeExported
    @ReactMethod
    public abstract void buy(String productId, Promise promise);

    @BridgeExported
    @ReactMethod
    public abstract void getProducts(Promise promise);
}
