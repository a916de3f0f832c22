package app.album;

import app.background.tasks.CoroutineLauncher;
import app.border.BorderStroke;
import app.capture.actions.NavigateAction;
import app.capture.ui.NavigationLambda;
import app.composable.ComposableLambdaFactory;
import app.compose.BooleanState;
import app.compose.ComposeSentinels;
import app.compose.ComposerImpl;
import app.compose.EmptySentinel;
import app.compose.RestartScope;
import app.coroutines.CoroutineLauncherHelpers;
import app.effects.EffectLambda;
import app.http.pipeline.ColorSchemeLocal;
import app.http.pipeline.ThemeColors;
import app.launch.LaunchScaffold;
import app.location.AppHelpers;
import app.location.FilteredListViewModel;
import app.navigation.NavigationHelpers;
import app.misato.form.ProfileScreenKt;
import app.remember.RememberHelpers;
import app.schema.PublicProfileInfo;
import app.shapes.CornerShape;
import app.shapes.ModifierFactory;
import app.ui.items.RouteContent;
import app.ui.items.SelectorContentLambda;
import app.ui3.AppShapes;

import ai.misato.navigation.NavigationContext;
import ai.misato.session.SessionLaunchFrom;
import ai.misato.user.UserContext;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Compose entry points for the albums card and the tabbed albums screen.
 */
public abstract class AlbumsScreen {
    /**
     * Tab order shown in the selector; the first entry matches the default selected tab.
     */
    public static final AttributedAction[] tabs = {AttributedAction.MyAlbums, AttributedAction.SharedWithMe};

    /**
     * Bit 0 of i means the caller supplied navigationContext; without it the composition's current
     * context is used.
     */
    public static final void showAlbumsScreen(NavigationContext navigationContext, Composer composer, int i) {
        ComposerImpl h = composer.q(-1044800535);
        NavigationContext context;
        // Skips the body when nothing changed and the composer allows skipping, reusing the passed
        // context.
        if (((i | 2) & 3) == 2 && h.t()) {
            h.y();
            context = navigationContext;
        } else {
            h.p0();
            // Default-argument path: only when bit 0 is set, or the composer is not in a fresh
            // default pass, is the supplied context kept.
            if ((i & 1) != 0 && !h.a0()) {
                h.y();
                context = navigationContext;
            } else {
                // no context passed in: use the one of the current composition
                context = NavigationHelpers.currentNavigationContext(h);
            }
            support.U();
            long surfaceHigh = ((ThemeColors) h.m(ColorSchemeLocal.localColorScheme)).surfaceHigh;
            BorderStroke outlineStroke = new BorderStroke(1, surfaceHigh);
            CornerShape defaultShape = AppShapes.defaultShape;
            CornerShape shape = ModifierFactory.cornerShape(2);
            Float fraction = 1.0F;
            support.L(5004770);
            // The click action is rebuilt only when the context changes, so each recomposition
            // keeps the same callback instance.
            boolean changed = h.l(context);
            Object remembered = h.g();
            if (changed || remembered == ComposeSentinels.EMPTY) {
                remembered = new NavigateAction(context, 21);
                support.E(remembered);
            }
            Function0 onClick = (Function0) remembered;
            support.T(false);
            app.compose.util.ComposeHelpers.ContainerCard(null, null, null, null, shape, null, null, null, fraction, null, null, null, outlineStroke, null, null, null, onClick, false, null, AlbumsComposablesG.sheetLambda, h, 100687872, 0, 48, 1957615);
        }
        // Registers a restart block so the composable can recompose itself with the same context
        // and flags.
        RestartScope scope = support.V();
        if (scope != null) {
            scope.updateBlock = new NavigationLambda(context, i, 2);
        }
    }

    /**
     * Shows the albums tabs; userContext and navigationContext are replaced by the composition's
     * own values unless bit 0 of i is set.
     */
    public static final void showAlbumTabs(int i, NavigationContext navigationContext, UserContext userContext, Composer composer) {
        ComposerImpl h2 = composer.q(861801468);
        // Mask 0x13 covers the force bit and both argument change bits; 18 means neither argument
        // changed, allowing a skip.
        if (((i | 0x12) & 0x13) == 18 && h2.t()) {
            h2.y();
        } else {
            h2.p0();
            if ((i & 1) != 0 && !h2.a0()) {
                h2.y();
            } else {
                userContext = ProfileScreenKt.rememberUserContext(h2);
                navigationContext = NavigationHelpers.currentNavigationContext(h2);
            }
            NavigationContext context = navigationContext;
            h2.U();
            PublicProfileInfo publicProfileInfo = CoroutineLauncherHelpers.profile(h2);
            // The selected tab starts at MyAlbums and survives recomposition.
            BooleanState selectorState = AppHelpers.rememberState(AttributedAction.MyAlbums, h2);
            AttributedAction tabSelected = (AttributedAction) selectorState.getValue();
            Function1 setTabSelected = selectorState.getSetter();
            Object[] collectionKeys = {userContext};
            h2.L(5004770);
            boolean userChanged = h2.l(userContext);
            Object remembered = h2.g();
            EmptySentinel empty = ComposeSentinels.EMPTY;
            // A new collection factory is remembered whenever the user context changes.
            if (userChanged || remembered == empty) {
                remembered = new AlbumsCollectionFactory(userContext, 1);
                h2.E(remembered);
            }
            Object[] effectKeys = new Object[3];
            Function0 collectionFactory = (Function0) remembered;
            h2.T(false);
            // The view model is keyed on userContext, so switching users builds a fresh one.
            FilteredListViewModel albums = (FilteredListViewModel) RememberHelpers.rememberKeyed(collectionKeys, collectionFactory, h2);
            effectKeys[0] = albums;
            effectKeys[1] = tabSelected;
            effectKeys[2] = publicProfileInfo;
            h2.L(-1746271574);
            // Any change in the view model, profile or selected tab recreates the effect, which
            // then disposes and reruns.
            boolean keysChanged = h2.l(albums) | h2.K(publicProfileInfo) | h2.i(tabSelected.ordinal());
            Object effect = h2.g();
            if (keysChanged || effect == empty) {
                effect = new EffectLambda(albums, publicProfileInfo, tabSelected, 12);
                h2.E(effect);
            }
            Function1 effectBlock = (Function1) effect;
            h2.T(false);
            AppHelpers.keyedDisposableEffect(effectKeys, effectBlock, h2, 0);
            LaunchScaffold.show(SessionLaunchFrom.MyAlbums, 0, null,
                    ComposableLambdaFactory.composableLambda(1083427863, new SelectorContentLambda(albums, context, tabSelected, setTabSelected, 3), h2), h2, 24582);
            // Restores the resolved context so the restart block captures the context actually
            // used.
            navigationContext = context;
        }
        RestartScope scope = h2.V();
        if (scope != null) {
            scope.updateBlock = new RouteContent(userContext, navigationContext, i, 2);
        }
    }
}
