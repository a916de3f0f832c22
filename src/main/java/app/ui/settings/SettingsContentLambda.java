package app.ui.settings;

import ai.misato.navigation.NavigationContext;

import androidx.compose.runtime.Composer;

import app.misato.overlay.SettingsSectionsKt;
import app.misato.overlay.UserSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A settings screen's content picked by {@code kind}; 0 (ScreenContentLambda kind 8): the
 * settings kept on the device (units, photo keyframing). No other kind is built.
 */
public final class SettingsContentLambda implements Function3 {
    public final UserSettings settings;
    public final NavigationContext navigation;
    public final int kind;

    public SettingsContentLambda(UserSettings settings, NavigationContext navigation, int kind) {
        this.settings = settings;
        this.navigation = navigation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        SettingsSectionsKt.UserSettingsContent(this.settings, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
