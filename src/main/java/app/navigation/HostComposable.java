/*
 * Composable content for a NavigationHost selected by variant: 0 and 1 both render the host's Body
 * directly, while any other value passes a HostBodyComposable lambda to b_2.e, together with a
 * surface color, a corner shape, insets and two 100 percent values. Every branch skips its work
 * when the changed mask allows.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import app.ui3.Percent;
import app.foundation.ShapeDefaults;
import app.graphics.ColorValue;
import app.insets.PaddingFactory;
import app.lambda.ComposableLambdaFactory;
import app.layout.EdgeInsets;
import app.shapes.CornerShape;
import app.shapes.CornerSize;
import app.http.pipeline.ColorSchemeLocal;
import app.http.pipeline.ThemeColors;

import com.facebook.imagepipeline.nativecode.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HostComposable implements Function2 {
    public final int variant;
    public final NavigationHost host;

    public HostComposable(NavigationHost navigationHost, int i) {
        this.variant = i;
        this.host = navigationHost;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        NavigationHost host = this.host;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Skip test: the low two bits must equal 2 and the composer must be skipping;
                    // for mask 10 (binary 1010) the bits are 2, so it can skip.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Body gets 0 as its changed mask, not anything derived from the incoming
                        // value.
                        host.Body(composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        host.Body(composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Both Percent values are new objects of 100 on each pass and, with the
                        // insets and color, feed the call below.
                        Percent percent = new Percent(100);
                        Percent percent2 = new Percent(100);
                        EdgeInsets insets = PaddingFactory.create(0, 32, 0, 0, 13);
                        // The surface color is read from the current ColorSchemeLocal, so it
                        // follows the theme in scope at this point of the tree.
                        long color = ((ThemeColors) composer.consume(ColorSchemeLocal.LOCAL)).surface;
                        CornerShape defaultShape = ShapeDefaults.DEFAULT;
                        float radius = 8;
                        float zero = 0;
                        // Only the top corners are rounded.
                        b_2.e(null, null, 0, null,
                                new CornerShape(new CornerSize(radius), new CornerSize(radius), new CornerSize(zero), new CornerSize(zero)), insets, percent, null, percent2,
                                null, new ColorValue(color), null, null, null, null, false,
                                ComposableLambdaFactory.remember(1956489912, new HostBodyComposable(host, 1), composer), composer, 113246208, 6, 3072, 8370751);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
