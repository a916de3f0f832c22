/*
 * One Function0 class serves two suppliers over the same themed context, with the index choosing
 * which map helper runs on each invoke.
 */
package ai.misato.react;

import com.facebook.react.uimanager.ThemedReactContext;

import kotlin.jvm.functions.Function0;

/**
 * Shared supplier over a themed context; switchIndex selects which value is produced.
 */
public final class ThemedContextSupplier0 implements Function0 {
    public final int switchIndex;
    public final ThemedReactContext context;

    public ThemedContextSupplier0(ThemedReactContext themedReactContext, int index) {
        this.switchIndex = index;
        this.context = themedReactContext;
    }

    @Override
    public final Object invoke() {
        int index = this.switchIndex;
        ThemedReactContext themedReactContext = this.context;
        // Index 0 returns the last known location result, and every other value loads map
        // properties; the helper runs anew on each invoke, so nothing is cached here.
        switch (index) {
            case 0:
                return MapViewPackageKt.getLastKnownLocation(themedReactContext);
            default:
                return MapViewPackageKt.loadMapProperties(themedReactContext);
        }
    }
}
