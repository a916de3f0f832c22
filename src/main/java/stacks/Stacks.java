/*
 * Maps a long positional call onto ZStackKt.ZStack, keeping only the style, width, height,
 * background and content.
 */
package stacks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

import app.ui3.FlexStyle;
import app.ui3.Pixel;

import colors.ColorValue;

import kotlin.jvm.functions.Function3;

/** The kit's stacks, for callers that pass their Composer. */
public final class Stacks {
    private Stacks() {
    }

    /**
     * A box over its content, centred: its style (a modifier), width and height and background; the
     * positions that every caller leaves null or false and the trailing changed/defaults ints are
     * taken and not used.
     */
    public static void zStack(Object unused0, Object unused1, Object unused2, Object unused3, FlexStyle style,
            Object unused5, Pixel width, Pixel height, Object unused8, Object unused9, ColorValue background,
            Object unused11, Object unused12, Object unused13, Object unused14, Object unused15, Object unused16,
            boolean unused17, Object unused18, Function3 content, Composer composer, int changed, int changed1,
            int changed2, int defaults) {
        // A null background stays null, so no colour is set; otherwise its packed long is passed
        // on. The Composer goes through, and changed is always 0.
        ZStackKt.ZStack(style, width, height, background != null ? background.getPacked() : null, content, composer, 0);
    }
}
