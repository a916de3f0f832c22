/*
 * Click handler that opens the capture route in place of the current screen when the capture is
 * shown and not processing; in every other case it only marks the screen dismissible.
 */
package app.ui.items

import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactNativeRoute
import ai.misato.react.replace

internal class NavigateToCaptureAction(
    private val showCapture: Boolean,
    private val processing: Boolean,
    private val navigation: NavigationContext,
    private val editor: CaptureEditor
) : (() -> Unit) {

    override fun invoke() {
        if (showCapture && !processing) {
            navigation.replace(
                ReactNativeRoute.Capture(
                    editor.captureId,
                    editor.capture
                )
            )
        } else {
            navigation.setDismissible(true)
        }
    }
}
