package app.util2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.permissions.PermissionRegistryKt;
import com.facebook.imagepipeline.nativecode.KitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import tasks.TaskAwaiter;

/** The kit's row (HStack) and other pieces as their callers (which pass their Composer) reach them. */
public final class AppHelpers {
    private AppHelpers() {
    }

    /**
     * A row: enabled, spacing in dp, width, height, background (a packed colour), padding, a click and
     * the content, whose scope is a RowScope. The trailing ints are Compose's changed flags and the
     * mask of arguments left at their defaults; positions that every caller in the tree leaves null
     * (or false) are taken and not used.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void drawScaffoldLayout(Object unused0, Object unused1, Boolean enabled, Object unused3,
            Object unused4, int spacing, Object unused6, Object unused7, TaskAwaiter width, TaskAwaiter height,
            Object unused10, Object unused11, Long background, Object unused13, Object unused14, Object unused15,
            PaddingValues padding, Function0 onClick, boolean unused18, Function3 content, Composer composer,
            int changed, int changed1, int changed2, int defaults) {
        KitKt.KitHStack(enabled == null || enabled, spacing, width, height, background, padding, onClick, content,
                composer, 0);
    }

    /** Whether a permission is granted, in words (settings' PermissionStatus). */
    public static void PermissionStatus(boolean granted, Modifier modifier, Composer composer, int changed) {
        PermissionRegistryKt.PermissionStatus(granted, composer, 0);
    }
}
