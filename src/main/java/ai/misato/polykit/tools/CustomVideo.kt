/*
 * Wraps a native custom video built from key frames and mirrors its state into Reaktive behavior
 * subjects. The constructor creates the native object from the flattened frames, and `init`
 * attaches an observer whose callbacks push each native change into those subjects, which are
 * exposed read-only. Commands and queries go through `native {}`, and queries fall back to a
 * default when it yields null. Export runs on the scene context and polls a cooperative native
 * operation until it completes.
 */
package ai.misato.polykit.tools

import ai.misato.polykit.CooperativeOperation
import ai.misato.polykit.NativeApi
import ai.misato.polykit.SceneView
import com.badoo.reaktive.subject.behavior.BehaviorObservable
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.badoo.reaktive.subject.behavior.behaviorSubject
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CustomVideo(sceneView: SceneView, looping: Boolean, keyFrames: List<List<Float>>): Video(
    handle = sceneView.native {
        /**
         * Nested frames are flattened into one float array, so two 16-float frames arrive as 32
         * floats; a null result from `native` leaves the handle at 0L.
         */
        NativeApi.CustomVideo.create(it, looping, keyFrames.flatten().toFloatArray())
    } ?: 0L,
    sceneView = sceneView,
    looping = looping
) {
    // These subjects hold their seed values (false or 0) until the native observer first reports a
    // change.
    private val canAddKeyFrameSubject : BehaviorSubject<Boolean> = behaviorSubject(false)
    private val canPopKeyFrameSubject : BehaviorSubject<Boolean> = behaviorSubject(false)
    private val keyFrameCountSubject : BehaviorSubject<Int> = behaviorSubject(0)
    private val effectiveKeyFrameCountSubject : BehaviorSubject<Int> = behaviorSubject(0)

    init {
        native(
            {handle -> NativeApi.CustomVideo.attach(handle, object: NativeApi.CustomVideo.Observer {
                override fun onEffectiveKeyFrameCountChanged(count: Int) {
                    effectiveKeyFrameCountSubject.onNext(count)
                }
                override fun onKeyFrameCountChanged(count: Int) {
                    keyFrameCountSubject.onNext(count)
                    // Key frames are capped at 8, so a count of 7 still allows adding and 8 does
                    // not; a count of 0 disables popping.
                    canAddKeyFrameSubject.onNext(count < 8)
                    canPopKeyFrameSubject.onNext(count > 0)
                }

                override fun onLoopingChanged(value: Boolean) {
                    // These subjects come from `Video`, so base-class subscribers see updates
                    // raised by this native object.
                    loopingSubject.onNext(value)
                }

                override fun onPlayingChanged(value: Boolean) {
                    playingSubject.onNext(value)
                }

                override fun onProgressChanged(value: Float) {
                    progressSubject.onNext(value)
                }

                override fun onReadyChanged(value: Boolean) {
                    readySubject.onNext(value)
                }
            })}
        )
    }

    override fun destroy(handle: Long) = NativeApi.CustomVideo.destroy(handle)

    fun addKeyFrame() = native { NativeApi.CustomVideo.addKeyFrame(it) }

    val canAddKeyFrame: BehaviorObservable<Boolean>
        get() = canAddKeyFrameSubject

    val canPopKeyFrame: BehaviorObservable<Boolean>
        get() = canPopKeyFrameSubject

    // Reports 0f when `native` yields null.
    override val duration: Float
        get() = native { NativeApi.CustomVideo.getDuration(it) } ?: 0f

    val effectiveKeyFrameCount: BehaviorObservable<Int>
        get() = effectiveKeyFrameCountSubject

    override suspend fun exportVideo(path: String) {
        // Resolves the handle before switching context and fails with `Error` if `native` yields
        // null.
        val nativeRef = native {it} ?: throw Error("Invalid native instance")
        withContext(sceneView.scene.context) {
            val operation = CooperativeOperation(NativeApi.CustomVideo.exportVideo(nativeRef, path))
            try {
                // Each pass checks completion, suspends for 1 ms so other work on the scene
                // context can run, then advances the native operation one step.
                while(!operation.complete()) {
                    delay(1L)
                    operation.pump()
                }
            } finally {
                // Dispose runs once polling ends, whether the operation completed, the coroutine
                // was cancelled during the delay, or pump threw.
                operation.dispose()
            }
        }
    }

    val keyFrameCount: BehaviorObservable<Int>
        get() = keyFrameCountSubject

    val keyFrames: List<List<Float>>
        get() =
            native {
                // Key frames come back flattened, 16 floats each
                val frames = NativeApi.CustomVideo.getKeyFrames(it)
                val list = mutableListOf<List<Float>>()
                // Stepping by 16 gives each frame its own slice, so 32 floats yield slices 0..15
                // and 16..31.
                for (i in 0 until frames.size step 16) {
                    list.add(frames.slice(i until i + 16))
                }
                // An empty list is returned when `native` yields null.
                list
            } ?: emptyList()

    override fun play() {
        native { NativeApi.CustomVideo.play(it) }
    }

    fun popKeyFrame() = native {NativeApi.CustomVideo.popKeyFrame(it) }

    override fun setLooping(looping: Boolean) {
        native { NativeApi.CustomVideo.setLooping(it, looping) }
    }

    override fun stop() {
        native { NativeApi.CustomVideo.stop(it) }
    }
}
