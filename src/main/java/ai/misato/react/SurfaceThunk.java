/*
 * Defers work on a ReactSurface until invoke. Index 0 creates the React root for the surface, and
 * any other index builds the view arguments.
 */
package ai.misato.react;

import com.facebook.react.interfaces.fabric.ReactSurface;

import kotlin.jvm.functions.Function0;

public final class SurfaceThunk implements Function0<Object> {
    public final int index;
    public final ReactSurface surface;

    public SurfaceThunk(ReactSurface reactSurface, int i) {
        this.index = i;
        this.surface = reactSurface;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The surface is captured at construction, so both cases act on that same instance.
        switch (this.index) {
            case 0:
                return NativeNavigationModuleKt.createReactRoot(this.surface);
            default:
                return NativeNavigationModuleKt.initViewArgs(this.surface);
        }
    }
}
