/*
 * Draws a tools menu. Employee users first see a toggle-settings list and an extra menu item; then
 * every user sees a web-app menu item and a texture-generator link. Each click handler is cached
 * in the composer's slot through `rememberedValue`/`updateRememberedValue` inside its own replace
 * group, and it is recreated only on first composition or when the captured instance changes.
 * Every `startReplaceGroup` must be matched by an `endReplaceGroup` on every path, or the
 * composer's group structure breaks.
 */
package app.misato.overlay;

import app.capture.actions.NavigateAction;
import menu.MenuRows;
import app.misato.session.PolyUser;
import app.flow2.SettingsViewModel;
import app.flow2.UserSettingsState;
import app.ui2.ComposeDispatchLambda;

import ai.misato.R;
import ai.misato.navigation.NavigationContext;
import ai.misato.user.UserContext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolsMenuContent implements Function2 {
    public final UserContext userContext;
    public final SettingsViewModel menuActions;
    public final NavigationContext navigation;
    public final State menuState;

    public ToolsMenuContent(UserContext userContext, SettingsViewModel menuActions,
            NavigationContext navigation, State menuState) {
        this.userContext = userContext;
        this.menuActions = menuActions;
        this.navigation = navigation;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip recomposition when nothing relevant changed.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This outer group wraps the employee-only block, so the slots stay aligned whether or
            // not that block runs.
            composer.startReplaceGroup(1934985839);
            PolyUser currentUser = this.userContext.getAuthUser().getValue();
            // The employee flag is read from the current auth user on each composition.
            if (currentUser.getEmployee()) {
                List toggleSettings = ((UserSettingsState) this.menuState.getValue()).getToggleSettings();
                composer.startReplaceGroup(5004770);
                SettingsViewModel menuActions = this.menuActions;
                boolean actionsChanged = composer.changedInstance(menuActions);
                Object cachedLambda = composer.rememberedValue();
                // An empty slot means first composition; `changedInstance` is true when a
                // different `SettingsViewModel` instance arrives, and either case replaces the
                // cached handler.
                if (actionsChanged || cachedLambda == Composer.Companion.getEmpty()) {
                    cachedLambda = new ComposeDispatchLambda(menuActions, 13);
                    composer.updateRememberedValue(cachedLambda);
                }
                Function2 lambda = (Function2) cachedLambda;
                composer.endReplaceGroup();
                // The toggle list receives the cached handler, so recompositions that keep the
                // same view model pass the same lambda instance.
                MenuRows.toggleList(toggleSettings, lambda, composer, 0);
                Integer logoIcon = Integer.valueOf(R.drawable.icon_logo);
                composer.startReplaceGroup(5004770);
                NavigationContext navigation = this.navigation;
                boolean navigationChanged = composer.changedInstance(navigation);
                Object cachedNavLambda = composer.rememberedValue();
                // Same caching rule, keyed on the `NavigationContext` instance.
                if (navigationChanged || cachedNavLambda == Composer.Companion.getEmpty()) {
                    cachedNavLambda = new NavigateAction(navigation, 15);
                    composer.updateRememberedValue(cachedNavLambda);
                }
                Function0 onStyleguide = (Function0) cachedNavLambda;
                composer.endReplaceGroup();
                MenuRows.menuItem(logoIcon, "Styleguide", null, null, null, null, onStyleguide, composer, 48, 60);
            }
            // Closes the outer group on both the employee path and the non-employee path.
            composer.endReplaceGroup();
            Integer skyboxIcon = Integer.valueOf(R.drawable.icon_skybox);
            composer.startReplaceGroup(5004770);
            NavigationContext webNavigation = this.navigation;
            boolean webNavigationChanged = composer.changedInstance(webNavigation);
            Object cachedWebLambda = composer.rememberedValue();
            // Cached separately from the employee item's handler, because it sits in its own group
            // even though it captures the same navigation.
            if (webNavigationChanged || cachedWebLambda == Composer.Companion.getEmpty()) {
                cachedWebLambda = new NavigateAction(webNavigation, 16);
                composer.updateRememberedValue(cachedWebLambda);
            }
            Function0 onWebApp = (Function0) cachedWebLambda;
            composer.endReplaceGroup();
            // This item and the link below are shown to all users.
            MenuRows.menuItem(skyboxIcon, "Acme Web", null, null, null, null, onWebApp, composer, 48, 60);
            int textureGeneratorIcon = R.drawable.icon_magic_wand;
            int textureGeneratorLabel = R.string.TextureGenerator;
            // The link takes an icon, a string resource and a fixed address instead of a click
            // lambda, so nothing is cached for it.
            MenuRows.linkItem(textureGeneratorIcon, textureGeneratorLabel, "https://webapp.example/tools/material-generator", composer, 384);
        }
        return Unit.INSTANCE;
    }
}
