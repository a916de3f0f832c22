/*
 * Holds a React Native Promise and, when invoked, hands it to one of three navigation completion
 * handlers: index 0 for push, 1 for replace and anything else for show.
 */
package ai.misato.react;

import com.facebook.react.bridge.Promise;

import kotlin.jvm.functions.Function0;

public final class PromiseThunk implements Function0<Object> {
    public final int index;
    public final Promise promise;

    public PromiseThunk(Promise promise, int i) {
        this.index = i;
        this.promise = promise;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is done with the promise until invoke, so the thunk can be stored and run later;
        // each run calls the handler again with the same promise.
        switch (this.index) {
            case 0:
                return NativeNavigationModule$push$1$2.onPushComplete(this.promise);
            case 1:
                return NativeNavigationModule$replace$1.onReplaceComplete(this.promise);
            default:
                return NativeNavigationModule$show$1$2.onShowComplete(this.promise);
        }
    }
}
