/*
 * Composable content that renders ReactNativeView for one stored capture detail; both variants run
 * the same code, so the variant value does not change what is drawn.
 */
package app.navigation;

import ai.misato.react.ReactNativeRoute;
import ai.misato.react.ReactNativeViewKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReactNativeViewComposable implements Function2 {
    public final int variant;
    public final ReactNativeRoute.CaptureDetail detail;

    public ReactNativeViewComposable(ReactNativeRoute.CaptureDetail captureDetail, int i) {
        this.variant = i;
        this.detail = captureDetail;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips the view when the low two bits of the mask are 2 and the composer is
                // skipping; for mask 7 they are 3, so the view is drawn.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // ReactNativeView always gets 0 as its mask.
                    ReactNativeViewKt.ReactNativeView(this.detail, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ReactNativeViewKt.ReactNativeView(this.detail, composer2, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
