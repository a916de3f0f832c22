/*
 * Defers one of four zero-argument calls until invoke, choosing the call by the stored index and
 * casting the stored value to the type that call expects. Index 0 takes a Context, 1 a
 * NavigationContext, 2 a String and any other index a CallbackEncoder.
 */
package ai.misato.react;

import ai.misato.navigation.NavigationContext;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextThunk implements Function0<Object> {
    public final int index;
    public final Object value;

    public ContextThunk(Object obj, int i) {
        this.index = i;
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        Object obj = this.value;
        // A value of the wrong type for the index is not caught at construction; it fails with
        // ClassCastException only when invoke runs.
        switch (i) {
            case 0:
                return NativeNavigationModuleKt.popStandaloneContext((Context) obj);
            case 1:
                return ReactNativeViewKt.popWithFallback((NavigationContext) obj);
            case 2:
                return ReactNativeViewKt.unregisterNavigator((String) obj);
            default:
                return ReactNativeViewKt.disposeEncoder((CallbackEncoder) obj);
        }
    }
}
