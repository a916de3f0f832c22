/*
 * Shared stateless composable lambda that opens and closes an empty replace group, ignores the
 * unboxed flags argument and returns the fixed title string.
 */
package app.paywall;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ChallengeTitleLambda implements Function2 {
    public static final ChallengeTitleLambda INSTANCE = new ChallengeTitleLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        composer.startReplaceGroup(-1810637313);
        composer.endReplaceGroup();
        return "Complete the challenge";
    }
}
