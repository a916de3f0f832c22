/*
 * Gives Java callers entry points to the settings composables. Each forwards to its Kotlin
 * function with the caller's Composer, and always passes 0 in place of the caller's changed flags.
 */
package settingsui;

import ai.misato.navigation.NavigationContext;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The settings screen's widgets as its decompiled callers call them (explicit Composer and changed
 * flags); each hands on to its composable in SettingsComposables.kt.
 */
public final class SettingsWidgets {
    /**
     * The private constructor leaves only the static entry points.
     */
    private SettingsWidgets() {
    }

    /** A section: an optional title (null when bit 0 of defaults is set) over its content (ColumnScope). */
    public static void section(String title, Function3 content, Composer composer, int changed, int defaults) {
        // Bit 0 of defaults means the title was left out. For example, defaults 1 gives an
        // untitled section even when title is non-null, while defaults 0 or 2 keep the title.
        SettingsComposablesKt.SettingsSection((defaults & 1) != 0 ? null : title, content, composer, 0);
    }

    /** A row with a title string resource and trailing content. */
    public static void linkRow(int titleRes, Function2 content, Composer composer, int changed) {
        SettingsComposablesKt.SettingsLinkRow(titleRes, content, composer, 0);
    }

    public static void developerSection(NavigationContext navigation, Composer composer, int changed) {
        // The section's title and its one row come from DeveloperSection itself; only navigation
        // is passed on.
        SettingsComposablesKt.DeveloperSection(navigation, composer, 0);
    }
}
