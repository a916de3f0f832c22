/*
 * Holds the services the account section needs and draws the section as a three-argument function.
 * The caller invokes it with a scope, a composer and changed bits, and it forwards to
 * AccountSectionContent with the stored auth, navigation and URI handler.
 */
package app.misato.overlay;

import ai.misato.auth.AuthService;
import ai.misato.navigation.NavigationContext;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.UriHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The settings screen's account section (SettingsScreenContent kind 0): log out, delete the account. */
public final class AccountSection implements Function3 {
    public final AuthService auth;
    public final NavigationContext navigation;
    public final UriHandler uriHandler;

    public AccountSection(AuthService auth, NavigationContext navigation, UriHandler uriHandler) {
        this.auth = auth;
        this.navigation = navigation;
        this.uriHandler = uriHandler;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The scope and changed bits are not passed on; 0 goes in their place, so no argument is
        // marked as known to be unchanged.
        SettingsSectionsKt.AccountSectionContent(this.auth, this.navigation, this.uriHandler, (Composer) composer, 0);
        // Function3 must return an Object, so the Unit singleton is returned.
        return Unit.INSTANCE;
    }
}
