/*
 * Bridges a purchase result back to a React Native Promise by passing the captured promise, the
 * success flag and any error to the buy completion handler.
 */
package ai.misato.react;

import com.facebook.react.bridge.Promise;

import kotlin.jvm.functions.Function2;

public final class PromiseBuyCallback implements Function2<Boolean, Throwable, Object> {
    public final Promise promise;

    public PromiseBuyCallback(Promise promise) {
        this.promise = promise;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Boolean success, Throwable th) {
        // success is unboxed here, so a null Boolean throws NullPointerException before the
        // handler runs.
        return NativePaymentsModule$buy$1.onBuyComplete(this.promise, success.booleanValue(), th);
    }
}
