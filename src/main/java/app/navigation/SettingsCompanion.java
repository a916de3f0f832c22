/*
 * Composable content for a NavigationEntry in two variants that nest: the default variant
 * registers a keyed effect on the entry's sheet state and draws ProgressIndicatorKt.Indicator,
 * whose content is a remembered SettingsCompanion of variant 0 for the same entry. Variant 0 picks
 * a background color from the entry's style and passes it to b_2.e, together with two 100 percent
 * values, a remembered Function0 and an EntryContentLambda.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import app.actions.DescriptorInitializer;
import app.compose.ComposeSentinels;
import app.location.AppHelpers;
import app.bridge.EventCallback;
import app.foundation.ComposerScope;
import app.ui3.Percent;
import app.graphics.ColorValue;
import app.indicators.ProgressIndicatorKt;
import app.lambda.ComposableLambdaFactory;
import app.sheets.EntryContentLambda;
import app.state.SheetState;
import app.http.pipeline.ColorSchemeLocal;
import app.http.pipeline.ThemeColors;

import com.facebook.imagepipeline.nativecode.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsCompanion implements Function2 {
    public final int variant;
    public final NavigationEntry entry;

    public SettingsCompanion(NavigationEntry navigationEntry, int i) {
        this.variant = i;
        this.entry = navigationEntry;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        long color;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Percent percent = new Percent(100);
                    Percent percent2 = new Percent(100);
                    composer.startReplaceGroup(-152423508);
                    NavigationEntry navigationEntry = this.entry;
                    // Overlay entries get a transparent color; every other style takes the surface
                    // color of the current ColorSchemeLocal.
                    if (navigationEntry.style == NavigationMode.Overlay) {
                        color = ColorValue.TRANSPARENT;
                    } else {
                        color = ((ThemeColors) composer.consume(ColorSchemeLocal.LOCAL)).surface;
                    }
                    composer.endReplaceGroup();
                    ColorValue colorValue = new ColorValue(color);
                    composer.startReplaceGroup(1849434622);
                    Object remembered = composer.rememberedValue();
                    // The Function0 is built only while the slot still holds
                    // ComposeSentinels.EMPTY, so one DescriptorInitializer is kept across
                    // recompositions at this spot.
                    if (remembered == ComposeSentinels.EMPTY) {
                        remembered = new DescriptorInitializer(12);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.endReplaceGroup();
                    b_2.e(null, null, 0, null, null, null, percent, null, percent2, null, colorValue, null, null, null, function0, false, ComposableLambdaFactory.remember(400517239, new EntryContentLambda(navigationEntry, 3), composer), composer, 100663296, 805306374, 3120, 5749503);
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                // The changed mask is read once and used for the skip test below.
                int intValue = ((Number) obj2).intValue();
                NavigationEntry navigationEntry2 = this.entry;
                // The sheet state is read from the entry before the skip test, on every call.
                SheetState sheetState = navigationEntry2.visible;
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The effect's keys are the sheet state's current value and its target value,
                    // in that order.
                    Object[] keys = {sheetState.getCurrent(), sheetState.target.getValue()};
                    composer2.startReplaceGroup(5004770);
                    // The EventCallback is rebuilt when the composer reports the entry changed, or
                    // on first use when the slot is empty.
                    boolean changed = composer2.changed(navigationEntry2);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed || remembered2 == ComposeSentinels.EMPTY) {
                        remembered2 = new EventCallback(navigationEntry2, 7);
                        composer2.updateRememberedValue(remembered2);
                    }
                    Function1 function1 = (Function1) remembered2;
                    composer2.endReplaceGroup();
                    AppHelpers.keyedEffect(keys, function1, composer2, 0);
                    // The nested lambda is variant 0 for the same entry, remembered under its own
                    // key.
                    ProgressIndicatorKt.Indicator(sheetState, ComposerScope.End, ComposableLambdaFactory.remember(-1850435889, new SettingsCompanion(navigationEntry2, 0), composer2), composer2, 432);
                }
                break;
        }
        // Both variants end here and return Unit.
        return Unit.INSTANCE;
    }
}
