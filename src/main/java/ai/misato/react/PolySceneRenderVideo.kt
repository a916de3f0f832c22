/*
 * Renders a video of the given scene to path from the camera trajectory and returns the native
 * result.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.PolyScene
import com.facebook.react.bridge.ReadableArray

internal class PolySceneRenderVideo(
    private val width: Double,
    private val height: Double,
    private val trajectory: ReadableArray,
    private val addWatermark: Boolean,
    private val path: String,
) : (Long) -> Long {

    /**
     * Width and height truncate toward zero, so 1080.9 gives 1080.
     */
    override fun invoke(scene: Long): Long =
        PolyScene.renderVideo(
            nativeRef = scene,
            width = width.toInt(),
            height = height.toInt(),
            framesFlat = toFlatMatrix4Array(trajectory),
            fps = addWatermark,
            output = path,
        )
}
