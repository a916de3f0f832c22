/*
 * Composable-style function that shows one of four screens using a stored UserContext and
 * NavigationContext. The kind fixed at construction chooses the screen each time the Composer
 * invokes it, and every branch returns Unit.
 */
package app.ui.items;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ai.misato.navigation.NavigationContext;
import ai.misato.user.UserContext;

import androidx.compose.runtime.Composer;

import app.album.AlbumsScreen;
import icons.IconComponents;
import app.screens.UserScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RouteContent implements Function2 {
    public final int kind;
    public final NavigationContext navigationContext;
    public final UserContext userContext;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        NavigationContext navigationContext = this.navigationContext;
        UserContext userContext = this.userContext;
        // Kind 0 shows the library screen, 1 the user screen, 2 the album tabs, and any other
        // value, such as 3, the icon view. The second argument is unboxed from Integer, so a null
        // would throw.
        switch (kind) {
            case 0:
                return showLibrary(userContext, navigationContext, (Composer) obj, (Integer) obj2);
            case 1:
                return showUser(userContext, navigationContext, (Composer) obj, (Integer) obj2);
            case 2:
                return showAlbums(userContext, navigationContext, (Composer) obj, (Integer) obj2);
            default:
                return showIcons(userContext, navigationContext, (Composer) obj, (Integer) obj2);
        }
    }

    /**
     * Parameter order selects the constructor: navigation first gives kind 3, user first gives
     * kind 1.
     */
    public RouteContent(NavigationContext navigationContext, UserContext userContext, int flags) {
        this.kind = 3;
        this.navigationContext = navigationContext;
        this.userContext = userContext;
    }

    public RouteContent(UserContext userContext, NavigationContext navigationContext, int flags) {
        this.kind = 1;
        this.userContext = userContext;
        this.navigationContext = navigationContext;
    }

    /**
     * The caller chooses any kind here; values outside 0–2 fall to the icon branch.
     */
    public RouteContent(UserContext userContext, NavigationContext navigationContext, int flags, int kind) {
        this.kind = kind;
        this.userContext = userContext;
        this.navigationContext = navigationContext;
    }

    /**
     * None of the four helpers reads changed. Each passes a fixed value through updateChangedFlags
     * to its screen.
     */
    private static Unit showLibrary(UserContext userContext, NavigationContext navigationContext, Composer composer, int changed) {
        LibraryScreens.libraryScreen(RecomposeScopeImplKt.updateChangedFlags(1), navigationContext, userContext, composer);
        return Unit.INSTANCE;
    }

    private static Unit showUser(UserContext userContext, NavigationContext navigationContext, Composer composer, int changed) {
        // The user screen receives 385 instead of the 1 that the other three screens get, with
        // navigation and user context passed in the same order.
        UserScreen.show(RecomposeScopeImplKt.updateChangedFlags(385), navigationContext, userContext, composer);
        return Unit.INSTANCE;
    }

    private static Unit showAlbums(UserContext userContext, NavigationContext navigationContext, Composer composer, int changed) {
        AlbumsScreen.showAlbumTabs(RecomposeScopeImplKt.updateChangedFlags(1), navigationContext, userContext, composer);
        return Unit.INSTANCE;
    }

    private static Unit showIcons(UserContext userContext, NavigationContext navigationContext, Composer composer, int changed) {
        IconComponents.showIcon(RecomposeScopeImplKt.updateChangedFlags(1), navigationContext, userContext, composer);
        return Unit.INSTANCE;
    }
}
