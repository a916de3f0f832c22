/*
 * Renders a thumbnail of the given scene to path and returns the native result.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.PolyScene
import com.facebook.react.bridge.ReadableArray

internal class PolySceneRenderThumbnail(
    private val width: Double,
    private val height: Double,
    private val pov: ReadableArray?,
    private val path: String,
) : (Long) -> Long {

    /**
     * Sizes truncate to whole pixels; with no pov, no camera frame is passed.
     */
    override fun invoke(scene: Long): Long =
        PolyScene.renderThumbnail(
            nativeRef = scene,
            width = width.toInt(),
            height = height.toInt(),
            cameraFrameFlat = pov?.let { toFloatArray(it) },
            output = path,
        )
}
