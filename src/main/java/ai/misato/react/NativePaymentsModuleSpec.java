/*
 * Abstract React Native module contract for purchases: buying a product by id, listing products
 * and restoring purchases, each reporting back through a Promise that the subclass settles.
 */
package ai.misato.react;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativePaymentsModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
    public static final String NAME = "NativePaymentsModule";

    public NativePaymentsModuleSpec(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Each of these three methods is void and asynchronous, so a result reaches JS only by
     * resolving or rejecting the passed Promise.
     */
    @DoNotStrip
    @ReactMethod
    public abstract void restorePurchases(Promise promise);

    @DoNotStrip
    @ReactMethod
    public abstract void buy(String productId, Promise promise);

    @DoNotStrip
    @ReactMethod
    public abstract void getProducts(Promise promise);
}
