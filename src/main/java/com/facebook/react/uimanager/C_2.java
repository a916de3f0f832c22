package com.facebook.react.uimanager;

import androidx.compose.runtime.Composer;

import com.facebook.imagepipeline.nativecode.KitKt;
import app.ui3.Pixel;
import kotlin.jvm.functions.Function0;

/**
 * More of the app's design kit, moved by the shrinker into this package (it is no part of React
 * Native): the members its callers in the build use.
 */
public final class C_2 {
    private C_2() {
    }

    /**
     * A user's avatar: the picture at {@code url} in a circle {@code size} tall (32 when null), the
     * drawable {@code placeholder} while it loads or when there is none. The position every caller
     * leaves null is taken and not used.
     */
    public static void a(String id, String url, Pixel size, Integer placeholder, Object unused4, Composer composer,
            int changed, int defaults) {
        KitKt.KitAvatar(url, size != null ? size.value : 32, placeholder, composer, 0);
    }

    /** A text button: {@code label} running {@code onClick}. */
    @SuppressWarnings("rawtypes")
    public static void g(String label, Function0 onClick, Composer composer, int changed) {
        KitKt.KitTextButton(label, onClick, composer, 0);
    }
}
