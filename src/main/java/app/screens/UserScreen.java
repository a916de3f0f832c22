/*
 * Lets Java callers reach the Kotlin user screen. show forwards only user and the composer, with 0
 * as the changed flags, and the private constructor blocks instances.
 */
package app.screens;

import ai.misato.navigation.NavigationContext;
import ai.misato.user.UserContext;

import androidx.compose.runtime.Composer;

/** The signed-in user's screen as its Java caller (RouteContent kind 1) reaches it. */
public final class UserScreen {
    private UserScreen() {
    }

    /** Same calling form as the other tab screens: flags first, then navigation and user. */
    public static void show(int changed, NavigationContext navigation, UserContext user, Composer composer) {
        UserScreenKt.UserScreenContent(user, composer, 0);
    }
}
