/*
 * Wraps the profile row as a composable lambda. Compose calls invoke with a scope, the Composer
 * and changed flags, and it forwards the navigation context and both state holders to
 * ProfileSectionContent, which reads their current values while drawing.
 */
package app.misato.overlay;

import ai.misato.navigation.NavigationContext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The settings screen's profile section (SettingsScreenContent kind 0): who is signed in. */
public final class ProfileSection implements Function3 {
    public final NavigationContext navigation;
    public final State sessionState;
    public final State headerState;

    public ProfileSection(NavigationContext navigation, State sessionState, State headerState) {
        this.navigation = navigation;
        this.sessionState = sessionState;
        this.headerState = headerState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Changed flags of 0 mean each argument is compared afresh on every recomposition.
        SettingsSectionsKt.ProfileSectionContent(this.navigation, this.sessionState, this.headerState, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
