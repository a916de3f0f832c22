package com.facebook.react.uimanager;

import androidx.compose.runtime.Composer;

import com.facebook.imagepipeline.nativecode.KitKt;
import kotlin.jvm.functions.Function0;

/**
 * More of the app's design kit, moved by the shrinker into this package (it is no part of React
 * Native): the members its callers in the build use.
 */
public final class C_2 {
    private C_2() {
    }

    /** A text button: {@code label} running {@code onClick}. */
    @SuppressWarnings("rawtypes")
    public static void g(String label, Function0 onClick, Composer composer, int changed) {
        KitKt.KitTextButton(label, onClick, composer, 0);
    }
}
