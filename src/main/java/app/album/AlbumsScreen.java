package app.album;

import androidx.compose.foundation.BorderStroke;
import app.capture.actions.NavigateAction;
import app.http.pipeline.ColorSchemeLocal;
import app.http.pipeline.ThemeColors;
import app.navigation.NavigationHelpers;
import androidx.compose.ui.graphics.Shape;

import ai.misato.navigation.NavigationContext;
import ai.misato.user.UserContext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function0;

/**
 * Compose entry points for the albums card and the tabbed albums screen.
 */
public abstract class AlbumsScreen {
    /**
     * The tabbed albums screen (the workspace's Albums tab), drawn by AlbumTabs' showAlbumTabs; a
     * null navigationContext or userContext takes the composition's current one.
     */
    public static final void showAlbumTabs(int i, NavigationContext navigationContext, UserContext userContext, Composer composer) {
        AlbumTabsKt.showAlbumTabs(navigationContext, userContext, composer, i, (navigationContext == null ? 1 : 0) | (userContext == null ? 2 : 0));
    }

    /**
     * Bit 0 of i means the caller supplied navigationContext; without it the composition's current
     * context is used.
     */
    public static final void showAlbumsScreen(NavigationContext navigationContext, Composer composer, int i) {
        Composer h = composer.startRestartGroup(-1044800535);
        NavigationContext context;
        // Skips the body when nothing changed and the composer allows skipping, reusing the passed
        // context.
        if (((i | 2) & 3) == 2 && h.getSkipping()) {
            h.skipToGroupEnd();
            context = navigationContext;
        } else {
            h.startDefaults();
            // Default-argument path: only when bit 0 is set, or the composer is not in a fresh
            // default pass, is the supplied context kept.
            if ((i & 1) != 0 && !h.getDefaultsInvalid()) {
                h.skipToGroupEnd();
                context = navigationContext;
            } else {
                // no context passed in: use the one of the current composition
                context = NavigationHelpers.currentNavigationContext(h, 0);
            }
            h.endDefaults();
            long surfaceHigh = ((ThemeColors) h.consume(ColorSchemeLocal.local)).surfaceHigh;
            BorderStroke outlineStroke = AlbumCards.outline(1, surfaceHigh);
            Shape shape = AlbumCards.cornerShape(2);
            Float fraction = 1.0F;
            h.startReplaceGroup(5004770);
            // The click action is rebuilt only when the context changes, so each recomposition
            // keeps the same callback instance.
            boolean changed = h.changedInstance(context);
            Object remembered = h.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new NavigateAction(context, 21);
                h.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            h.endReplaceGroup();
            cards.ComposeHelpers.ContainerCard(null, null, null, null, shape, null, null, null, fraction, null, null, null, outlineStroke, null, null, null, onClick, false, null, AlbumsComposablesG.sheetLambda, h, 100687872, 0, 48, 1957615);
        }
        // Registers a restart block so the composable can recompose itself with the same context
        // and flags.
        ScopeUpdateScope scope = h.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restart, flags) -> { showAlbumsScreen(context, (Composer) restart, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1)); return kotlin.Unit.INSTANCE; });
        }
    }
}
