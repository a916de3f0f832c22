package detail

import ai.misato.library.CaptureEditor
import ai.misato.react.ReactNativeRoute
import ai.misato.react.ReactNativeView
import androidx.compose.runtime.Composer
import app.album.AlbumViewModel
import app.capture.actions.draw

/** The capture detail screen (CaptureDetailRoute's content), for callers that pass their Composer. */
object CaptureDetailScreen {
    /** [editor]'s capture's details, as seen from [album] when one is given: React Native's screen. */
    @JvmStatic
    fun render(editor: CaptureEditor, album: AlbumViewModel?, p2: Any?, p3: Any?, p4: Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.draw { ReactNativeView(ReactNativeRoute.CaptureDetail(editor.captureId, editor.capture, album?.albumId)) }
}
