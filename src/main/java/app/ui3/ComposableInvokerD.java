/*
 * Renders a button whose look is picked from the stored ButtonVariant, wrapping the stored content
 * and seed in a ButtonContentLambda for the chosen button. Filled and tonal variants go through
 * b_2.e with a size-dependent ButtonStyle, outlined and text variants go through
 * AppHelpers.ActionButton, and any other variant emits an empty group. Each branch sits in its own
 * replace group with a distinct key, so the Composer can tell which branch ran in the previous
 * composition.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import app.util2.AppHelpers;
import buttons.ButtonSize;
import buttons.ButtonStyle;
import buttons.ButtonStyles;
import buttons.ButtonVariant;
import composition.ComposableLambda;
import composition.ComposableLambdaFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvokerD implements Function2 {
    public final ButtonVariant alignment;
    public final long seed;
    public final ComposableLambda content;

    public ComposableInvokerD(final ButtonVariant alignment, final long seed, final ComposableLambda content) {
        this.alignment = alignment;
        this.seed = seed;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // This is the standard Compose skip check. When the low two bits of the changed word equal
        // 2 and the Composer allows skipping, the previous output is kept and nothing below runs.
        if ((((Number)o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            final ButtonVariant alignment = this.alignment;
            final ButtonVariant filledLarge = ButtonStyles.FILLED_LARGE;
            final boolean isFilledLarge = alignment.equals(filledLarge);
            final ComposableLambda content = this.content;
            final long seed = this.seed;
            // style starts as the default and is narrowed to small or large only inside the filled
            // and tonal branches; for plain FILLED or TONAL it stays DEFAULT_STYLE.
            ButtonStyle style = ButtonStyles.DEFAULT_STYLE;
            final ButtonStyle smallStyle = ButtonStyles.SMALL_STYLE;
            final ButtonStyle largeStyle = ButtonStyles.LARGE_STYLE;
            final ButtonVariant filledSmall = ButtonStyles.FILLED_SMALL;
            // The filled family (large, plain, small) is tested first. Everything in this block
            // runs only when none of those three match.
            if (!isFilledLarge && !alignment.equals(ButtonStyles.FILLED) && !alignment.equals(filledSmall)) {
                final ButtonVariant tonalLarge = ButtonStyles.TONAL_LARGE;
                final boolean isTonalLarge = alignment.equals(tonalLarge);
                final ButtonVariant tonalSmall = ButtonStyles.TONAL_SMALL;
                if (!isTonalLarge && !alignment.equals(ButtonStyles.TONAL) && !alignment.equals(tonalSmall)) {
                    final boolean isOutlined = alignment.equals(ButtonStyles.OUTLINED);
                    final ButtonSize defaultSize = ButtonStyles.DEFAULT_SIZE;
                    if (isOutlined) {
                        composer.startReplaceGroup(397199759);
                        // Outlined buttons use ActionButton with DEFAULT_SIZE and pass selector 2
                        // to ButtonContentLambda. The TEXT branch passes 3 and orders the
                        // constructor arguments alignment, seed, content instead of seed, content,
                        // alignment.
                        AppHelpers.ActionButton(null, null, null, defaultSize, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, false, ComposableLambdaFactory.create(-1183935395, new ButtonContentLambda(seed, content, alignment, 2), composer), composer, 3072, 0, 3072, 8388599);
                        composer.endReplaceGroup();
                    }
                    else if (alignment.equals(ButtonStyles.TEXT)) {
                        composer.startReplaceGroup(397218479);
                        AppHelpers.ActionButton(null, null, null, defaultSize, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, false, ComposableLambdaFactory.create(-1887798370, new ButtonContentLambda(alignment, seed, content, 3), composer), composer, 3072, 0, 3072, 8388599);
                        composer.endReplaceGroup();
                    }
                    else {
                        // Unmatched variants still open and close a group with its own key, which
                        // keeps the group structure consistent while drawing no button.
                        composer.startReplaceGroup(-570607865);
                        composer.endReplaceGroup();
                    }
                }
                else {
                    composer.startReplaceGroup(397172450);
                    // Example: TONAL_SMALL fails the filled checks, matches tonalSmall here and
                    // renders with SMALL_STYLE. Plain TONAL matches neither test and keeps
                    // DEFAULT_STYLE.
                    if (alignment.equals(tonalLarge)) {
                        style = largeStyle;
                    }
                    else if (alignment.equals(tonalSmall)) {
                        style = smallStyle;
                    }
                    com.facebook.imagepipeline.nativecode.b_2.e(style, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, false, ComposableLambdaFactory.create(-39708142, new ButtonContentLambda(alignment, seed, content, 1), composer), composer, 0, 0, 3072, 8388606);
                    composer.endReplaceGroup();
                }
            }
            else {
                composer.startReplaceGroup(397143612);
                // FILLED_LARGE maps to LARGE_STYLE, FILLED_SMALL to SMALL_STYLE, and FILLED keeps
                // the default.
                if (alignment.equals(filledLarge)) {
                    style = largeStyle;
                }
                else if (alignment.equals(filledSmall)) {
                    style = smallStyle;
                }
                com.facebook.imagepipeline.nativecode.b_2.e(style, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, false, ComposableLambdaFactory.create(-1677256037, new ButtonContentLambda(seed, content, alignment, 0), composer), composer, 0, 0, 3072, 8388606);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
