/*
 * Forwards a label and a picker from Java callers to the settings composables' LabeledRow.
 */
package pickers;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import settingsui.SettingsComposablesKt;

/** Pickers as the settings screen calls them (explicit Composer): a label with the picker beside it. */
public final class Pickers {
    private Pickers() {
    }

    public static void labeledPicker(String label, Function2 picker, Composer composer, int changed) {
        // changed is not passed on; LabeledRow gets 0.
        SettingsComposablesKt.LabeledRow(label, picker, composer, 0);
    }
}
