/*
 * One Function2 class serves three composable content callbacks: the index fixed at construction
 * picks whether a map view, a photo draft wrapper or a React Native route handles invoke. Each
 * branch casts the receiver to its expected type, unboxes the Compose change flags and passes them
 * with the key to a static helper.
 */
package ai.misato.react;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Shared composable callback; switchIndex selects which content is recomposed.
 */
public final class ComposableSwitch2 implements Function2 {
    /**
     * 0 and 1 pick the map and draft targets and every other value takes the React Native branch;
     * a receiver of the wrong type for its index throws ClassCastException.
     */
    public final int switchIndex;
    public final Object receiver;
    public final int key;

    public ComposableSwitch2(int key, int switchIndex, Object receiver) {
        this.switchIndex = switchIndex;
        this.receiver = receiver;
        this.key = key;
    }

    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        switch (this.switchIndex) {
            case 0: {
                MapComposeView mapComposeView = (MapComposeView) this.receiver;
                Composer composer = (Composer) composerArgument;
                int intValue = ((Integer) changedArgument).intValue();
                return MapComposeView.invokeContent(mapComposeView, this.key, composer, intValue);
            }
            case 1: {
                PhotoDraftWrapper photoDraftWrapper = (PhotoDraftWrapper) this.receiver;
                Composer composer = (Composer) composerArgument;
                int intValue = ((Integer) changedArgument).intValue();
                return PhotoDraftWrapper.invokeContent(photoDraftWrapper, this.key, composer, intValue);
            }
            default: {
                ReactNativeRoute reactNativeRoute = (ReactNativeRoute) this.receiver;
                Composer composer = (Composer) composerArgument;
                int intValue = ((Integer) changedArgument).intValue();
                return ReactNativeViewKt.recomposeReactNativeView(reactNativeRoute, this.key, composer, intValue);
            }
        }
    }
}
