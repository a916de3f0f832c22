/*
 * Gives Java callers that hold their own Composer a static entry to the Kotlin Label composable.
 * Of all its positions, only text, colour and weight reach Label.
 */
package text;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

import colors.ColorValue;

/** The kit's text, for callers that pass their Composer. */
public final class Texts {
    /**
     * There are no instances; the class only holds static methods.
     */
    private Texts() {
    }

    /**
     * A label: its text, colour and weight; the style positions that every caller leaves null or
     * false and the trailing changed/defaults ints are taken and not used.
     */
    public static void label(String text, ColorValue color, FontWeight weight, Object unused3, Object unused4,
            Object unused5, Object unused6, Object unused7, Object unused8, Object unused9, Object unused10,
            Object unused11, boolean unused12, Object unused13, Composer composer, int changed, int changed1,
            int changed2, int defaults) {
        // The caller's changed flags are dropped and 0 is passed, so Label gets no stability hints
        // about its arguments.
        LabelKt.Label(text, color.getPacked(), weight, composer, 0);
    }
}
