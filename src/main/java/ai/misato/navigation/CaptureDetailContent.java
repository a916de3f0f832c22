/*
 * Composable body for the capture-detail route. It either skips its group when the composer allows
 * it, or renders CaptureDetailScreen with the editor and album captured at construction.
 */
package ai.misato.navigation;

import ai.misato.library.CaptureEditor;
import app.album.AlbumViewModel;

import androidx.compose.runtime.Composer;

import detail.CaptureDetailScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.node.ComposeUiNode;

public final class CaptureDetailContent extends Lambda implements Function2 {
    public final CaptureEditor editor;
    public final AlbumViewModel album;

    public CaptureDetailContent(CaptureEditor editor, AlbumViewModel album) {
        super(2);
        this.editor = editor;
        this.album = album;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        var composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((i & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeUiNode.Companion.getClass();
            // The album may be null, since CaptureDetailRoute accepts a null album. The three
            // parameters after it are passed as null.
            CaptureDetailScreen.render(this.editor, this.album, null, null, null, composer, 72, 28);
        }
        // Unit fills the Object return that Function2 requires.
        return Unit.INSTANCE;
    }
}
