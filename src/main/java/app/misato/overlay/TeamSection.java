/*
 * Wraps the team row as a composable lambda. invoke casts its second argument to the Composer and
 * draws TeamSectionContent, whose row pushes the organization screen through the captured
 * navigation context.
 */
package app.misato.overlay;

import ai.misato.navigation.NavigationContext;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The settings screen's team section (SettingsScreenContent kind 0, business plans): the organization. */
public final class TeamSection implements Function3 {
    public final NavigationContext navigation;

    public TeamSection(NavigationContext navigation) {
        this.navigation = navigation;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        SettingsSectionsKt.TeamSectionContent(this.navigation, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
