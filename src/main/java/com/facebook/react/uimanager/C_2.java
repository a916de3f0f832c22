/*
 * Static Java entry points for a few kit pieces. The avatar and the text button forward to KitKt,
 * j picks which file to show and hands it to AppUtils.AsyncImage, and h and d draw nothing.
 */
package com.facebook.react.uimanager;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;

import com.facebook.imagepipeline.nativecode.KitKt;
import app.ui3.Pixel;
import app.util.AppUtils;
import java.io.File;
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
        // id is dropped. A null size gives 32 dp; otherwise size.value is used as the dp height.
        KitKt.KitAvatar(url, size != null ? size.value : 32, placeholder, composer, 0);
    }

    /** A text button: {@code label} running {@code onClick}. */
    @SuppressWarnings("rawtypes")
    public static void g(String label, Function0 onClick, Composer composer, int changed) {
        // Same forwarding as the kit's other text button: a null onClick shows it disabled.
        KitKt.KitTextButton(label, onClick, composer, 0);
    }

    /**
     * A capture's picture: the image at {@code file} (its {@code thumbnail} while the file isn't there) at
     * {@code scale}. The loading and cached flags and the context are taken and not used.
     */
    public static void j(File file, File thumbnail, float scale, boolean loading, boolean cached, Context context,
            Composer composer, int changed, int defaults) {
        // The thumbnail is chosen only when one exists and the main file is null or missing on
        // disk. For example, a missing file with no thumbnail still passes that missing file on.
        File shown = thumbnail != null && (file == null || !file.exists()) ? thumbnail : file;
        // scale grows or shrinks the drawn image around its centre without changing the space it
        // takes in layout.
        AppUtils.AsyncImage(shown, null, ScaleKt.scale(Modifier.Companion, scale), null, composer, 0);
    }

    /**
     * A title's view, named by app/ui2/ComposeDispatchLambda kind 5 (its restart block): its body is in
     * no file of the tree, and nothing in the build draws it.
     */
    public static void h(titles.TitleModel title, Composer composer, int changed) {
    }

    /**
     * A text's view, named by app/ui2/ComposeDispatchLambda kind 15 (its restart block): its body is in
     * no file of the tree, and nothing in the build draws it.
     */
    public static void d(String text, Composer composer, int changed) {
    }
}
