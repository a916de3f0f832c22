/*
 * Navigation route named "captureDetail" for one CaptureEditor and an optional AlbumViewModel. Its
 * screen is a CaptureDetailContent over the same pair, wrapped in a composable lambda. equals,
 * hashCode and toString use only these two fields.
 */
package ai.misato.navigation;

import ai.misato.library.CaptureEditor;
import app.album.AlbumViewModel;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class CaptureDetailRoute extends NavigationRoute {
    public final CaptureEditor editor;
    public final AlbumViewModel album;

    public CaptureDetailRoute(CaptureEditor editor, AlbumViewModel album) {
        // The content lambda is built from the arguments inside the super call. The null check on
        // editor therefore runs only after NavigationRoute's constructor has already received that
        // lambda.
        super("captureDetail", ComposableLambdaKt.composableLambdaInstance(-219447358, true, new CaptureDetailContent(editor, album)));
        // Only editor is checked; album may be null, which equals and hashCode both tolerate.
        Intrinsics.checkNotNullParameter(editor, "editor");
        this.editor = editor;
        this.album = album;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CaptureDetailRoute)) {
            return false;
        } else {
            CaptureDetailRoute that = (CaptureDetailRoute) obj;
            // Editor and album must both be equal; two null albums count as equal.
            if (!Intrinsics.areEqual(this.editor, that.editor)) return false;
            if (!Intrinsics.areEqual(this.album, that.album)) return false;
            return true;
        }
    }

    @Override
    public int hashCode() {
        var hash = this.editor.hashCode();
        // A null album contributes 0, so a route with editor hash h and no album hashes to h * 31.
        hash = hash * 31 + (this.album == null ? 0 : this.album.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        var sb = new StringBuilder();
        sb.append("CaptureDetailRoute").append('(');
        sb.append("editor=").append(this.editor).append(", ");
        sb.append("album=").append(this.album);
        sb.append(')');
        return sb.toString();
    }
}
