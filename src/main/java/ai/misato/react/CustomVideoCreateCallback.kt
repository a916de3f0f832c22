/*
 * Creates a native custom video when invoked with a Long, and wires each native state change to a
 * React event. The observer map supplies one handle string per event. The handles are read once on
 * each invoke, and every callback emits its event name, its handle and the new value through
 * module.eventEmitter.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap

/**
 * A function object whose Long argument goes first to NativeApi.CustomVideo.create, and which
 * returns create's Long result.
 */
internal class CustomVideoCreateCallback(
  private val observer: ReadableMap,
  private val looping: Boolean,
  private val keyframes: ReadableArray,
  private val module: NativePolykitModule,
) : (Long) -> Long {
  /**
   * A null handle makes !! throw before create is called, so no native object is made.
   */
  override fun invoke(p1: Long): Long {
    // all observer handles are required
    val isLoopingHandle = observer.getString("isLooping")!!
    val isReadyHandle = observer.getString("isReady")!!
    val isPlayingHandle = observer.getString("isPlaying")!!
    val progressHandle = observer.getString("progress")!!
    val keyFrameCountHandle = observer.getString("keyFrameCount")!!
    val effectiveKeyFrameCountHandle = observer.getString("effectiveKeyFrameCount")!!
    // The keyframes reach the native side flattened by toFlatMatrix4Array, and the anonymous
    // observer passes state changes on to JS.
    return NativeApi.CustomVideo.create(
      p1,
      looping,
      toFlatMatrix4Array(keyframes),
      object : NativeApi.CustomVideo.Observer {
        override fun onLoopingChanged(looping: Boolean) =
          module.eventEmitter.next("CustomVideo:isLooping", isLoopingHandle, looping)

        override fun onReadyChanged(ready: Boolean) =
          module.eventEmitter.next("CustomVideo:isReady", isReadyHandle, ready)

        override fun onPlayingChanged(playing: Boolean) =
          module.eventEmitter.next("CustomVideo:isPlaying", isPlayingHandle, playing)

        override fun onProgressChanged(progress: Float) =
          module.eventEmitter.next("CustomVideo:progress", progressHandle, progress)

        override fun onKeyFrameCountChanged(keyFrameCount: Int) =
          module.eventEmitter.next("CustomVideo:keyFrameCount", keyFrameCountHandle, keyFrameCount)

        override fun onEffectiveKeyFrameCountChanged(effectiveKeyFrameCount: Int) = module.eventEmitter.next(
          "CustomVideo:effectiveKeyFrameCount",
          effectiveKeyFrameCountHandle,
          effectiveKeyFrameCount,
        )
      },
    )
  }
}
