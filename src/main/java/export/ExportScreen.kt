package export

import ai.misato.library.CaptureEditor
import ai.misato.react.ReactNativeRoute
import ai.misato.react.ReactNativeView
import androidx.compose.runtime.Composer
import app.capture.actions.draw

/** The export screen (ExportRoute's content), for callers that pass their Composer. */
object ExportScreen {
    /** The export of [editor]'s capture: React Native's screen. */
    @JvmStatic
    fun render(
        editor: CaptureEditor, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.draw { ReactNativeView(ReactNativeRoute.Export(listOf(editor.capture))) }
}
