/*
 * Two screen composables in restartable form. Each computes change flags, skips when allowed,
 * fills defaulted arguments from composition locals, builds its layout, and registers a restart
 * lambda that calls it again with the captured arguments: ChallengeScreen through
 * ChallengeScreenLambda kind 0, render through ComposeDispatchLambda.
 */
package app.paywall;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import ai.misato.navigation.NavigationContext;
import ai.misato.user.UserContext;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import app.http.pipeline.ColorSchemeLocal;
import app.http.pipeline.ThemeColors;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Alignment;
import app.navigation.NavigationHelpers;
import app.misato.form.ProfileScreenKt;
import app.util2.AppHelpers;
import com.facebook.imagepipeline.nativecode.KitKt;
import app.ui.items.CaptureActions;
import app.ui2.ComposeDispatchLambda;
import app.ui2.ComposeLambda;
import app.ui3.Percent;

import kotlin.jvm.functions.Function0;

public abstract class TaskRow {
    public static final void ChallengeScreen(EarnPhotoCapturesTask challenge, NavigationContext ctx, UserContext user, UriHandler adminHandler, Context context, Composer composer, int $changed) {
        Composer $composer3 = composer.startRestartGroup(1436813159);
        int i;
        // Only the challenge is compared: with no caller bits it gets 4 if changed and 2 if not,
        // while the navigation, user, handler and context slots get 16, 128, 1024 and 8192 without
        // any comparison.
        if (($changed & 6) == 0) {
            i = ($composer3.changed(challenge) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= 16;
        }
        if (($changed & 384) == 0) {
            i |= 128;
        }
        if (($changed & 3072) == 0) {
            i |= 1024;
        }
        // Skip when no parameter changed and the composer allows skipping
        if (((($changed & 24576) == 0 ? i | 8192 : i) & 9363) == 9362 && $composer3.getSkipping()) {
            $composer3.skipToGroupEnd();
        } else {
            $composer3.startDefaults();
            if (($changed & 1) != 0 && !$composer3.getDefaultsInvalid()) {
                $composer3.skipToGroupEnd();
            } else {
                // On a first or invalidated composition these four arguments are replaced by the
                // current navigation context, remembered user, local URI handler and local
                // Context, so values passed in are not used; a restart with valid defaults keeps
                // the captured ones.
                ctx = NavigationHelpers.currentNavigationContext($composer3, 0);
                user = ProfileScreenKt.rememberUserContext($composer3);
                adminHandler = (UriHandler) $composer3.consume(CompositionLocalsKt.getLocalUriHandler());
                context = (Context) $composer3.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            }
            $composer3.endDefaults();
            Percent percent = new Percent(100);
            PaddingValues contentPadding = KitKt.insets(0f, 24f, 0f, 24f);
            $composer3.startReplaceGroup(-1224400529);
            boolean z2 = $composer3.changed(challenge) | $composer3.changed(ctx) | $composer3.changed(user) | $composer3.changed(adminHandler) | $composer3.changed(context);
            Object result$iv = $composer3.rememberedValue();
            // The click handler is rebuilt only when one of the five inputs changed or nothing is
            // stored yet, so recompositions with the same inputs reuse one CaptureActions
            // instance.
            if (z2 || result$iv == Composer.Companion.getEmpty()) {
                CaptureActions value$iv$iv = new CaptureActions(challenge, ctx, user, adminHandler, context);
                $composer3.updateRememberedValue(value$iv$iv);
                result$iv = value$iv$iv;
            }
            Function0 onClick = (Function0) result$iv;
            $composer3.endReplaceGroup();
            AppHelpers.drawScaffoldLayout(null, null, null, null, null, 0, null, null, percent, null, null, null, null, null, null, null, contentPadding, onClick, false, ComposableLambdaKt.rememberComposableLambda(1658363593, true, new ChallengeContentLambda(challenge, 3), $composer3, 54), $composer3, 100663296, 100663296, 3072, 7601919);
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ChallengeScreenLambda(challenge, ctx, user, adminHandler, context, $changed));
        }
    }

    public static final void render(UserContext user, Composer $composer2, int $changed) {
        Composer $composer = $composer2.startRestartGroup(-789377202);
        // Forcing bit 1 leaves only bit 0 of $changed to decide skipping: $changed 0 gives 2 and
        // may skip, $changed 1 gives 3 and composes; the user argument itself is never compared.
        int restartFlag = $changed | 2;
        if ((restartFlag & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            $composer.startDefaults();
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
            } else {
                // The user argument is replaced by the remembered user context except on a restart
                // with valid defaults.
                user = ProfileScreenKt.rememberUserContext($composer);
            }
            $composer.endDefaults();
            Percent percent = new Percent(100);
            Percent percent2 = new Percent(100);
            // The surface color of the current theme colors is boxed and passed to b_2.e along
            // with two Percent(100) values and center-horizontal alignment.
            long j = ((ThemeColors) $composer.consume(ColorSchemeLocal.local)).surface;
            Long colorValue = j;
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1615169702, true, new ComposeLambda(user, 6), $composer, 54);
            com.facebook.imagepipeline.nativecode.b_2.e(Alignment.Companion.getCenterHorizontally(), null, 0, null, null, null, percent, null, percent2, null, colorValue, null, null, null, null, false, content, $composer, 100663302, 6, 3072, 8370942);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ComposeDispatchLambda($changed, 6, user));
        }
    }
}
