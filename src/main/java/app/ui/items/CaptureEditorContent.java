/*
 * Replays a call to CaptureEditorScreensKt.EditorScreen with the capture editor, the photo-draft
 * flag, the navigation context, the Android context and the two flag words captured at
 * construction. invoke takes the Composer as its first argument, ignores the second and always
 * returns Unit, so the same call can be issued again later from outside the original composition.
 */
package app.ui.items;

import ai.misato.library.CaptureEditor;
import ai.misato.navigation.NavigationContext;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CaptureEditorContent implements Function2 {
    public final CaptureEditor captureEditor;
    public final boolean photoDraft;
    public final NavigationContext navigationContext;
    public final Context context;
    public final int changed;
    public final int defaults;

    public CaptureEditorContent(CaptureEditor captureEditor, boolean photoDraft, NavigationContext navigationContext,
            Context context, int changed, int defaults) {
        this.captureEditor = captureEditor;
        this.photoDraft = photoDraft;
        this.navigationContext = navigationContext;
        this.context = context;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing 1 sets bit 0 of the stored changed flags before updateChangedFlags adjusts them,
        // so for example changed = 0 becomes 1; defaults is passed on untouched.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CaptureEditorScreensKt.EditorScreen(captureEditor, photoDraft, navigationContext, context, composer, flags,
                defaults);
        return Unit.INSTANCE;
    }
}
