/*
 * Renders one of seven subjects chosen by kind: a folder, a profile-creation screen, a React
 * Native route, an earn-captures message, a state-flow view, a nested composable block or the app
 * theme. invoke casts the stored subject to the type its kind expects and unboxes the Number
 * argument as the changed flags. Six branches skip work when the composer allows it, and one
 * builds and returns a String instead of Unit.
 */
package app.ui.items;

import androidx.compose.material3.Shapes;
import app.http.pipeline.AppTheme;
import androidx.compose.material3.Typography;
import app.http.pipeline.ThemeColors;
import app.compose.util.ComposeHelpers;
import app.paywall.EarnPhotoCapturesTask;
import androidx.compose.ui.res.StringResources_androidKt;
import app.ui.theme.ShapeTokens;
import app.ui.theme.TypographyTokens;
import app.ui3.BorderStrokeDefaults;

import ai.misato.react.ReactNativeRoute;
import ai.misato.react.ReactNativeViewKt;
import ai.misato.schema.FolderInfo;
import ai.misato.user.CreateProfileReason;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ScreenRenderer implements Function2 {
    public final int kind;
    public final Object subject;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object subject = this.subject;
        // The subject's type must match the kind: for example, kind 2 holding a FolderInfo would
        // throw ClassCastException. Kind 6 and any value outside 0–5 go to showTheme.
        switch (kind) {
            case 0:
                return showFolder((FolderInfo) subject, (Composer) obj, ((Number) obj2).intValue());
            case 1:
                return showCreateProfile((CreateProfileReason) subject, (Composer) obj, ((Number) obj2).intValue());
            case 2:
                return showReactNative((ReactNativeRoute) subject, (Composer) obj, ((Number) obj2).intValue());
            case 3:
                return earnCapturesText((EarnPhotoCapturesTask) subject, (Composer) obj, ((Number) obj2).intValue());
            case 4:
                return showStateFlow((MutableStateFlow) subject, (Composer) obj, ((Number) obj2).intValue());
            case 5:
                return showComposable((Function2) subject, (Composer) obj, ((Number) obj2).intValue());
            default:
                return showTheme((ThemeColors) subject, (Composer) obj, ((Number) obj2).intValue());
        }
    }

    /**
     * Theme-only shortcut that fixes kind 6, so invoke reaches the default showTheme branch.
     */
    public ScreenRenderer(ThemeColors themeColors) {
        this.kind = 6;
        this.subject = themeColors;
    }

    public ScreenRenderer(Object obj, int kind) {
        this.kind = kind;
        this.subject = obj;
    }

    private static Unit showCreateProfile(CreateProfileReason createProfileReason, Composer composer, int changed) {
        // Skips only when the low two bits of changed equal 2 and the composer reports skipping.
        // For example, changed 2 while skipping jumps to the group end, while changed 0 or 3
        // always renders.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the reason is supplied: the four middle arguments are null and changed is 0.
            ComposeHelpers.CreateProfileScreen(createProfileReason, null, null, null, null, composer, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Wrapped in a replace group and returns a String, not Unit. With captureCount 5, the text is
     * the resolved title followed by " to earn 5 more photo captures."
     */
    private static String earnCapturesText(EarnPhotoCapturesTask earnPhotoCapturesTask, Composer composer, int changed) {
        composer.startReplaceGroup(-1217148642);
        String str = StringResources_androidKt.stringResource(earnPhotoCapturesTask.challenge.titleRes, composer, 0) + " to earn " + earnPhotoCapturesTask.challenge.captureCount + " more photo captures.";
        composer.endReplaceGroup();
        return str;
    }

    private static Unit showStateFlow(MutableStateFlow mutableStateFlow, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BorderStrokeDefaults.render(mutableStateFlow, null, composer, 0);
        }
        return Unit.INSTANCE;
    }

    private static Unit showReactNative(ReactNativeRoute reactNativeRoute, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ReactNativeViewKt.ReactNativeView(reactNativeRoute, composer, 0);
        }
        return Unit.INSTANCE;
    }

    private static Unit showComposable(Function2 composableBlock, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The nested block gets changed 0 rather than the flags this call received.
            composableBlock.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }

    private static Unit showFolder(FolderInfo folderInfo, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LibraryScreens.folderScreen(folderInfo, composer, 0);
        }
        return Unit.INSTANCE;
    }

    private static Unit showTheme(ThemeColors themeColors, Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Typography and shapes come from the shared token objects, so only the colors vary
            // per renderer. AppTheme receives the fixed flags 432.
            Typography appTypography = TypographyTokens.typography;
            Shapes appShapes = ShapeTokens.shapes;
            AppTheme.render(themeColors, appShapes, appTypography, composer, 432);
        }
        return Unit.INSTANCE;
    }
}
