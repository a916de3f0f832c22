/*
 * Static entry points that let Java screens call the kit's composables with positional argument
 * lists. Each method drops the positions it doesn't use and forwards the rest to KitKt, or to the
 * onboarding overlay, passing the composer on with a changed mask of 0. e also works out the
 * ripple from the defaults mask before forwarding.
 */
package com.facebook.imagepipeline.nativecode;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import tasks.TaskAwaiter;

/**
 * The app's design kit as its Java callers reach it (the shrinker moved it into this package): each
 * method takes the callers' argument list (the trailing ints are Compose's changed flags and the
 * mask of arguments left at their defaults) and hands on to the composables in Kit.kt. Colours are
 * packed as ThemeColors holds them, sizes in dp. Positions that every caller in the tree leaves
 * null are taken and not used.
 */
public final class b_2 {
    /**
     * Never instantiated; every member is static.
     */
    private b_2() {
    }

    /**
     * A column (VStack): alignment of the children, their vertical alignment and spacing in dp, shape,
     * margin (outer padding), width, aspect ratio, height, a modifier (e.g. a weight from the parent's
     * scope), background, border, padding, a click with or without ripple, and the content, whose
     * scope is a ColumnScope.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void e(Alignment.Horizontal alignment, Alignment.Vertical verticalAlignment, int spacing,
            Object unused3, Shape shape, PaddingValues margin, TaskAwaiter width, Float aspectRatio,
            TaskAwaiter height, Modifier modifier, Long background, Object unused11, BorderStroke border,
            PaddingValues padding, Function0 onClick, boolean ripple, Function3 content, Composer composer,
            int changed, int changed1, int changed2, int defaults) {
        // Bit 21 of the mask is the ripple's: false is only meant where the caller gave it.
        boolean withRipple = (defaults & (1 << 21)) != 0 || ripple;
        // With ripple false and bit 21 clear, withRipple stays false; with bit 21 set, it is true
        // whatever ripple holds. A null alignment or verticalAlignment falls back to Start and Top
        // inside KitVStack.
        KitKt.KitVStack(alignment, verticalAlignment, spacing, shape, margin, width, aspectRatio, height,
                modifier, background, border, padding, onClick, withRipple, content, composer, 0, 0);
    }

    /**
     * A button: style, size, enabled, click, shape, margin (outer padding), modifier, border, content
     * padding and the content, whose scope is a RowScope. No caller in the build gives a style: the
     * button takes the theme's accent.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(Object style, Object size, int unused2, Object unused3, Boolean enabled,
            Function0 onClick, Shape shape, PaddingValues margin, Object unused8, Object unused9,
            Modifier modifier, Object unused11, BorderStroke border, PaddingValues padding, Object unused14,
            Function3 content, Composer composer, int changed, int changed1, int changed2, int defaults) {
        // A null enabled counts as enabled, so only an explicit false disables the button. The
        // style and the unused positions are dropped here.
        KitKt.KitButton(size, enabled == null || enabled, onClick, shape, margin, modifier, border, padding,
                content, composer, 0);
    }

    /** A text button: {@code label} as a link-like button running {@code onClick}. */
    @SuppressWarnings("rawtypes")
    public static void b(String label, Function0 onClick, Composer composer, int changed) {
        // The label and the click pass on unchanged, so a null onClick shows a disabled button.
        KitKt.KitTextButton(label, onClick, composer, 0);
    }

    /** The onboarding overlay over the root's content (app.onboarding's OnboardingOverlay). */
    public static void d(Composer composer, int changed) {
        // Only the composer is forwarded, with a changed mask of 0.
        app.onboarding.OnboardingGateKt.OnboardingOverlay(composer, 0);
    }
}
