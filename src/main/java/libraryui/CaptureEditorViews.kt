/*
 * Gives the restart block a CaptureEditorView to call; its empty body composes nothing for the
 * editor.
 */
package libraryui

import ai.misato.library.CaptureEditor
import androidx.compose.runtime.Composer

/** Written from app/ui2/ComposeDispatchLambda.kt kind 2 (a restart block); the body is in no file of the tree. */
object CaptureEditorViews {
    @JvmStatic
    fun CaptureEditorView(editor: CaptureEditor, composer: Composer, changed: Int) {}
}
