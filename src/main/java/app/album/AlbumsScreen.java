/*
 * Provides two composables for the albums area. showAlbumsScreen draws a bordered, clickable card
 * whose click runs a NavigateAction built from the navigation context. showAlbumTabs builds the
 * tabbed albums session screen from a remembered selected tab, a FilteredListViewModel keyed on
 * the user, and a disposable effect keyed on the list, tab and profile. Both follow one pattern: a
 * restart group, a skip check on the flags, a defaults block that fills arguments from the
 * composition when bit 0 is clear, and a restart callback that re-invokes with the resolved
 * arguments.
 */
package app.album;

import androidx.compose.foundation.BorderStroke;
import app.capture.actions.NavigateAction;
import app.http.pipeline.ColorSchemeLocal;
import app.http.pipeline.ThemeColors;
import app.navigation.NavigationHelpers;
import app.bridge.BridgeLambda;
import app.coroutines.CoroutineLauncherHelpers;
import app.location.AppHelpers;
import app.location.FilteredListViewModel;
import app.misato.form.ProfileScreenKt;
import app.schema.PublicProfileInfo;
import app.session.SessionScreenKt;
import app.ui.items.RouteContent;
import app.ui.items.SelectorContentLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;

import ai.misato.navigation.NavigationContext;
import ai.misato.session.SessionLaunchFrom;
import ai.misato.user.UserContext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class AlbumsScreen {
    /**
     * Tab order is fixed, with MyAlbums first and SharedWithMe second. showAlbumTabs separately
     * starts its selection state at MyAlbums.
     */
    public static final AttributedAction[] tabs = {AttributedAction.MyAlbums, AttributedAction.SharedWithMe};

    /**
     * Bit 0 of i marks navigationContext as supplied by the caller. When it is clear, the passed
     * value is replaced by the composition's context, as happens when AlbumsEmptyTexts calls with
     * null and 0.
     */
    public static final void showAlbumsScreen(NavigationContext navigationContext, Composer composer, int i) {
        Composer h = composer.startRestartGroup(-1044800535);
        NavigationContext context;
        // (i | 2) & 3 equals 2 only when bit 0 of i is clear. So i = 0 gives 2 and may skip, while
        // i = 1 gives 3 and never skips.
        if (((i | 2) & 3) == 2 && h.getSkipping()) {
            h.skipToGroupEnd();
            context = navigationContext;
        } else {
            h.startDefaults();
            // With bit 0 set and valid defaults, the caller's context is kept, so a restart keeps
            // the context it resolved on an earlier pass.
            if ((i & 1) != 0 && !h.getDefaultsInvalid()) {
                h.skipToGroupEnd();
                context = navigationContext;
            } else {
                // no context passed in: use the one of the current composition
                context = NavigationHelpers.currentNavigationContext(h, 0);
            }
            h.endDefaults();
            // The border colour is the current theme's surfaceHigh, read through the
            // ColorSchemeLocal composition local.
            long surfaceHigh = ((ThemeColors) h.consume(ColorSchemeLocal.local)).surfaceHigh;
            BorderStroke outlineStroke = AlbumCards.outline(1, surfaceHigh);
            Shape shape = AlbumCards.cornerShape(2);
            Float fraction = 1.0F;
            // The click handler is remembered, so it is rebuilt only when the context instance
            // changes or the slot is still empty. Otherwise the same NavigateAction is reused
            // across recompositions.
            h.startReplaceGroup(5004770);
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
        // endRestartGroup gives null when this call has nothing to restart, so the callback is
        // registered only on a non-null scope.
        ScopeUpdateScope scope = h.endRestartGroup();
        if (scope != null) {
            // The restart re-runs with the resolved context and passes i | 1 through
            // updateChangedFlags. Bit 0 is therefore set, and the defaults block keeps that
            // context instead of reading it again.
            scope.updateScope((restart, flags) -> { showAlbumsScreen(context, (Composer) restart, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1)); return kotlin.Unit.INSTANCE; });
        }
    }

    /**
     * Bit 0 of i marks userContext and navigationContext as supplied. When it is clear, both
     * parameters are overwritten from the composition before use.
     */
    public static final void showAlbumTabs(int i, NavigationContext navigationContext, UserContext userContext, Composer composer) {
        Composer h2 = composer.startRestartGroup(861801468);
        // 0x12 is 18 and 0x13 is 19, so (i | 18) & 19 equals 18 | (i & 1). For example, i = 0
        // gives 18 and may skip, while i = 1 gives 19 and never skips.
        if (((i | 0x12) & 0x13) == 18 && h2.getSkipping()) {
            h2.skipToGroupEnd();
        } else {
            h2.startDefaults();
            if ((i & 1) != 0 && !h2.getDefaultsInvalid()) {
                h2.skipToGroupEnd();
            } else {
                userContext = ProfileScreenKt.rememberUserContext(h2);
                navigationContext = NavigationHelpers.currentNavigationContext(h2, 0);
            }
            NavigationContext context = navigationContext;
            h2.endDefaults();
            PublicProfileInfo publicProfileInfo = CoroutineLauncherHelpers.profile(h2, 0);
            // The selected tab lives in remembered state that starts at MyAlbums, and component2
            // is its setter, which is handed to the selector content below.
            MutableState selectorState = AppHelpers.INSTANCE.rememberState(AttributedAction.MyAlbums, h2, 6);
            AttributedAction tabSelected = (AttributedAction) selectorState.getValue();
            Function1 setTabSelected = selectorState.component2();
            // The factory is remembered for each userContext instance and built with mode 1, which
            // selects CollectionFilter(16) and the "MyAlbumsCollection" name.
            Object[] collectionKeys = {userContext};
            h2.startReplaceGroup(5004770);
            boolean userChanged = h2.changedInstance(userContext);
            Object remembered = h2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (userChanged || remembered == empty) {
                remembered = new AlbumsCollectionFactory(userContext, 1);
                h2.updateRememberedValue(remembered);
            }
            Object[] effectKeys = new Object[3];
            Function0 collectionFactory = (Function0) remembered;
            h2.endReplaceGroup();
            // The only key passed is userContext, along with the remembered factory, which builds
            // a fresh view model each time it is invoked.
            FilteredListViewModel albums = (FilteredListViewModel) AppHelpers.INSTANCE.rememberWithKeys(collectionKeys, collectionFactory, h2, 0);
            effectKeys[0] = albums;
            effectKeys[1] = tabSelected;
            effectKeys[2] = publicProfileInfo;
            h2.startReplaceGroup(-1746271574);
            // Uses | rather than || so all three changed calls run on every pass, because each one
            // compares against and updates its own remembered slot. The tab is compared by its
            // ordinal.
            boolean keysChanged = h2.changedInstance(albums) | h2.changed(publicProfileInfo) | h2.changed(tabSelected.ordinal());
            Object effect = h2.rememberedValue();
            if (keysChanged || effect == empty) {
                // A new BridgeLambda is built when the list, profile or selected tab changes, and
                // the disposable effect is keyed on those same three values through effectKeys.
                effect = new BridgeLambda(albums, publicProfileInfo, tabSelected, 12);
                h2.updateRememberedValue(effect);
            }
            Function1 effectBlock = (Function1) effect;
            h2.endReplaceGroup();
            AppHelpers.INSTANCE.keyedDisposableEffect(effectKeys, effectBlock, h2, 0);
            // The session screen's content is a remembered composable lambda. It receives the
            // list, the resolved context, the selected tab and the setter for selectorState.
            SessionScreenKt.sessionScreen(SessionLaunchFrom.MyAlbums,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1083427863, true, new SelectorContentLambda(albums, context, tabSelected, setTabSelected, 3), h2, 54), h2, 54);
            // Stores the resolved context back into the parameter, so the restart callback below
            // receives it rather than the caller's original value.
            navigationContext = context;
        }
        ScopeUpdateScope scope = h2.endRestartGroup();
        if (scope != null) {
            // On the skip path, the caller's arguments go to RouteContent unchanged, together with
            // the original flags i.
            scope.updateScope(new RouteContent(userContext, navigationContext, i, 2));
        }
    }
}
