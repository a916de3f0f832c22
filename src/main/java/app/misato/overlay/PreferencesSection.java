/*
 * Wraps the preferences section as a composable lambda. It keeps the objects the section was built
 * with, and when Compose invokes it as a three-argument function it casts the second argument to
 * the Composer. It then draws SettingsSectionsKt.PreferencesSectionContent from the user context
 * alone.
 */
package app.misato.overlay;

import ai.misato.navigation.NavigationContext;
import ai.misato.user.UserContext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.flow2.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The settings screen's preferences section (SettingsScreenContent kind 0): the user's units. */
public final class PreferencesSection implements Function3 {
    public final UserContext user;
    public final SettingsViewModel viewModel;
    public final NavigationContext navigation;
    public final State settingsState;

    public PreferencesSection(UserContext user, SettingsViewModel viewModel, NavigationContext navigation, State settingsState) {
        this.user = user;
        this.viewModel = viewModel;
        this.navigation = navigation;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The scope and the incoming changed flags are ignored. Passing 0 marks no argument as
        // known unchanged, so Compose compares user itself on each pass.
        SettingsSectionsKt.PreferencesSectionContent(this.user, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
