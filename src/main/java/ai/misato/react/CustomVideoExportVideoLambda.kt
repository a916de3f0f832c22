/*
 * Holds an output path and, when called with a native id, runs CustomVideo.exportVideo with that
 * path.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.CustomVideo

@Suppress("unused")
class CustomVideoExportVideoLambda(private val outputPath: String) : (Long) -> Long? {
    override operator fun invoke(nativeId: Long) = CustomVideo.exportVideo(nativeId, outputPath)
}
