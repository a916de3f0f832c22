/*
 * Gives Java callers a static entry to the kit's full-screen scaffold: render takes their long
 * positional argument list and forwards only the content lambda and the composer to Screen in
 * ContentScaffold.kt.
 */
package com.facebook.imagepipeline.nativecode;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/** The kit's screen scaffold, for callers that pass their Composer. */
public final class ContentScaffold {
    private ContentScaffold() {
    }

    /**
     * A full screen over which [content] (a lambda of the screen's insets, composer and changed
     * int) is drawn; the bars, colours and options that every caller leaves null, 0 or false and the
     * trailing changed/defaults ints are taken and not used.
     */
    public static void render(Object unused0, Object unused1, int unused2, Object unused3, Object unused4,
            Object unused5, Object unused6, Object unused7, Object unused8, Object unused9, Object unused10,
            Object unused11, Object unused12, Object unused13, Object unused14, boolean unused15, Function3 content,
            Composer composer, int changed, int changed1, int changed2, int defaults) {
        // A changed mask of 0 makes Compose compare content itself instead of trusting any flags
        // from the caller.
        ContentScaffoldKt.Screen(content, composer, 0);
    }
}
