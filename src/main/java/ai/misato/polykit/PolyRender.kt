/*
 * Renders a scene to a thumbnail or video file by asking native code for an operation handle and
 * driving it to completion. Both public functions pass a lambda to execute. execute switches to
 * the scene's coroutine context and resolves the scene handle. It then wraps the returned handle
 * in CooperativeOperation and alternates pump and delay until complete reports true.
 */
package ai.misato.polykit

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

abstract class PolyRender private constructor() {

  companion object {

    /**
     * NativeApi.init runs when the companion is first used, before any of its external functions
     * are called.
     */
    init {
      NativeApi.init()
    }

    private external fun nRenderThumbnail(
      sceneHandle: Long,
      width: Int,
      height: Int,
      screenshotPoints: FloatArray?,
      output: String,
      renderMode: Int,
    ): Long
    private external fun nRenderVideo(
      sceneHandle: Long,
      output: String,
      renderMode: Int,
      addWatermark: Boolean,
    ): Long

    /**
     * Polls the operation, pumping then sleeping timeout milliseconds (default 1), until
     * complete() is true, then disposes it.
     */
    private suspend fun execute(scene: PolyScene, timeout: Long = 1, createOperation: (Long) -> Long) {
      withContext(scene.context) {
        // A scene that yields no handle ends the call quietly, with no operation created and
        // nothing rendered.
        val sceneHandle = scene.native { it } ?: return@withContext
        val operation = CooperativeOperation(createOperation(sceneHandle))
        while(!operation.complete()) {
          operation.pump()
          delay(timeout)
        }
        operation.dispose()
      }
    }

    suspend fun renderThumbnail(
      scene: PolyScene,
      width: Int = 720,
      height: Int = 720,
      pov: List<Float>? = null,
      output: String,
      renderMode: RenderMode,
    ) {
      execute(scene) {
        nRenderThumbnail(
          it,
          width,
          height,
          pov?.toFloatArray(),
          output,
          renderMode.native
        )
      }
    }

    suspend fun renderVideo(
      scene: PolyScene,
      output: String,
      renderMode: RenderMode,
      addWatermark: Boolean = false
    ) {
      execute(scene) {
        nRenderVideo(
          it,
          output,
          renderMode.native,
          addWatermark,
        )
      }
    }
  }
}
