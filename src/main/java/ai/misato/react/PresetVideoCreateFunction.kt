/*
 * Creates a preset video for a scene view pointer. It reads three event handles from the observer
 * map and flattens the trajectory into a matrix array. It then calls PresetVideo.create with a
 * PresetVideoObserver that reports state changes under those handles, and returns the native
 * result, possibly null, unchanged.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.PresetVideo
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap

/**
 * Function receiver for [PresetVideo.create]
 */
internal class PresetVideoCreateFunction(private val observer: ReadableMap, private val looping: Boolean, private val trajectory: ReadableArray, private val module: NativePolykitModule) :
  Function1<Long, Long?> {
  override fun invoke(sceneViewPointer: Long): Long? {
    // Each handle must be present and non-null; otherwise !! throws before any native call is
    // made.
    val isReadyHandle = observer.getString("isReady")!!
    val isPlayingHandle = observer.getString("isPlaying")!!
    val progressHandle = observer.getString("progress")!!
    val trajectoryArr = toFlatMatrix4Array(trajectory)

    return PresetVideo.create(sceneViewPointer, looping, trajectoryArr, PresetVideoObserver(module, isReadyHandle, isPlayingHandle, progressHandle))
  }
}
