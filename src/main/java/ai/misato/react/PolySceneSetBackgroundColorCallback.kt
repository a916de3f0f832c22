/*
 * Sets a scene's background color from the first three numbers of color, as floats.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.PolyScene
import com.facebook.react.bridge.ReadableArray

internal class PolySceneSetBackgroundColorCallback(
    private val color: ReadableArray,
) : (Long) -> Unit {

    /**
     * Extra entries are ignored, so [0.1, 0.2, 0.3, 1.0] sends three floats.
     */
    override fun invoke(scene: Long) {
        PolyScene.setBackgroundColor(
            nativeRef = scene,
            color = floatArrayOf(
                color.getDouble(0).toFloat(),
                color.getDouble(1).toFloat(),
                color.getDouble(2).toFloat(),
            ),
        )
    }
}
