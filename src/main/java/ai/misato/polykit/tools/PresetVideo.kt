/*
 * Wraps a native preset-video handle created from a scene view for a given frame count, and passes
 * playback, looping and duration calls to NativeApi.PresetVideo through the `native` accessor. The
 * init block attaches an observer whose callbacks feed the base class's looping, ready, playing
 * and progress subjects. Export runs a native cooperative operation, pumped step by step in the
 * scene's coroutine context. Trajectories can also be computed from a scene alone, without
 * building a video.
 */
package ai.misato.polykit.tools

import ai.misato.polykit.CooperativeOperation
import ai.misato.polykit.NativeApi
import ai.misato.polykit.PolyScene
import ai.misato.polykit.SceneView
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Capture a preset video of the PolyScene.
 */
class PresetVideo(
    sceneView: SceneView,
    frameCount: Int = 240,
) : Video(sceneView.native {
        /**
         * If the scene view yields no native value, handle 0 is passed to the base class.
         */
        NativeApi.PresetVideo.create(it, frameCount)
    } ?: 0, sceneView, true
) {

    companion object {

        /**
         * Create a list of trajectory matrices without a
         * live [PresetVideo] instance.
         */
        fun createTrajectory(scene: PolyScene, frameCount: Int): List<List<Float>> {
            return scene.native {
                val flattenedTrajectory =
                    NativeApi.PresetVideo.createTrajectory(it, frameCount)
                // Each matrix takes 16 consecutive floats
                val trajectory = ArrayList<List<Float>>()
                // The flattened length must be a multiple of 16, or the last slice runs past the
                // end and throws; for example, 48 floats give starts 0, 16 and 32, so three
                // matrices.
                for (i in flattenedTrajectory.indices step 16) {
                    trajectory.add(flattenedTrajectory.slice(i until i + 16))
                }
                trajectory
            } ?: throw Error("invalid scene")
        }

    }

    override fun getDuration(): Float {
        // Reports 0 seconds when there is no native instance.
        return native {
            NativeApi.PresetVideo.getDuration(it)
        } ?: 0f
    }

    override fun destroy(handle: Long) {
        NativeApi.PresetVideo.destroy(handle)
    }

    override fun play() {
        native {
            NativeApi.PresetVideo.play(it)
        }
    }

    override fun stop() {
        native {
            NativeApi.PresetVideo.stop(it)
        }
    }

    override fun setLooping(value: Boolean) {
        native {
            NativeApi.PresetVideo.setLooping(it, value)
        }
    }

    override suspend fun exportVideo(path: String) {
        // The handle is read before switching context, so a missing instance fails at once.
        val nativeRef = native { it } ?: throw Error("Invalid native instance")
        withContext(sceneView.scene.context) {
            val op = CooperativeOperation(NativeApi.PresetVideo.exportVideo(nativeRef, path))
            try {
                // The 1 ms delay suspends on each pass, which lets cancellation take effect and
                // other coroutines run between pumps.
                while (!op.complete()) {
                    delay(1L)
                    op.pump()
                }
            } finally {
                // Runs on completion, on an exception and on cancellation during the loop.
                op.dispose()
            }
        }
    }

    init {
        native {
            // Each callback forwards its value to the matching subject.
            NativeApi.PresetVideo.attach(it, object : NativeApi.PresetVideo.Observer {
                override fun onLoopingChanged(value: Boolean) {
                    loopingSubject.o(value)
                }

                override fun onReadyChanged(value: Boolean) {
                    readySubject.o(value)
                }

                override fun onPlayingChanged(value: Boolean) {
                    playingSubject.o(value)
                }

                override fun onProgressChanged(value: Float) {
                    progressSubject.o(value)
                }

            })
        }
    }

}
