/*
 * Wraps a native scene handle and forwards each setter to NativeApi through native, which yields
 * null once the scene is disposed, so those calls then do nothing. Mesh loading returns a
 * CooperativeOperation, and loadMesh runs it on the scene's context, pumping every 50 ms until it
 * completes.
 */
package ai.misato.polykit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

class PolyScene(val context: CoroutineContext = Dispatchers.Main, handle: Long = NativeApi.PolyScene.create()) :
  NativeObject(handle) {

  override fun destroy(handle: Long) = NativeApi.PolyScene.destroy(handle)

  /** Runs [action] with the scene's handle through NativeObject's accessor; null once disposed. */
  private fun <T> native(action: (Long) -> T): T? = `native$polykit_release`(action)

  fun setBackgroundColor(color: FloatArray) = native { NativeApi.PolyScene.setBackgroundColor(it, color) }

  fun fitSkyboxCapsuleIfNeeded() = native { NativeApi.PolyScene.fitSkyboxCapsuleIfNeeded(it) }
  fun loadSkybox(skyboxPath: String, skyboxType: Byte) = native {
    NativeApi.PolyScene.loadSkybox(it, skyboxPath, skyboxType)
    // Capsule skyboxes are fitted straight after loading, within the same handle access.
    if (skyboxType == NativeApi.PolyScene.SkyboxType.capsule()) {
      NativeApi.PolyScene.fitSkyboxCapsuleIfNeeded(it)
    }
  }
  fun unloadSkybox() = native { NativeApi.PolyScene.unloadSkybox(it) }

  /**
   * A disposed scene throws Error here instead of returning null like the setters.
   */
  fun loadMeshAsync(glbPath: String, loadAllMaps: Boolean = false) =
    native { CooperativeOperation(NativeApi.PolyScene.loadMesh(it, glbPath, loadAllMaps)) } ?: throw Error("Invalid scene")

  fun unloadMesh() {
    native { NativeApi.PolyScene.unloadMesh(it) }
  }



  /**
   * suspends until mesh is loaded, throws exception on error
   */
  suspend fun loadMesh(glbPath: String, loadAllMaps: Boolean = false) {
    withContext(context) {
      val operation = loadMeshAsync(glbPath, loadAllMaps)
      try {
        operation.wait(50)
      } finally {
        operation.dispose()
      }
    }
  }


}
