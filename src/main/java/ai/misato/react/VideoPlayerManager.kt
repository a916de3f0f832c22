package ai.misato.react

import J7.ReactProp
import S7.VideoPlayerManagerInterface
import ai.misato.design.VideoPlayer
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.viewmanagers.VideoPlayerManagerDelegate
import d7.ReactModule
import g9.ReactContextHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@ReactModule(name = VideoPlayerManager.NAME)
class VideoPlayerManager(
    reactContext: ReactApplicationContext
) : SimpleViewManager<VideoPlayer>(), VideoPlayerManagerInterface<VideoPlayer> {

    private val delegate: VideoPlayerManagerDelegate<VideoPlayer, VideoPlayerManager> =
        VideoPlayerManagerDelegate(this)

    /**
     * Holds only the most recently created view's collector, so a new view replaces the reference
     * without cancelling the previous job.
     */
    private var subscription: Job? = null

    companion object {
        const val NAME = "VideoPlayer"
        const val ON_LOADED_DATA = "onLoadedData"

        /**
         * Shared by every manager instance; the SupervisorJob keeps one failed collector from
         * cancelling the others, and Main keeps event dispatch on the UI thread.
         */
        private val scope = CoroutineScope(
            SupervisorJob() + Dispatchers.Main
        )
    }

    override fun getDelegate(): VideoPlayerManagerDelegate<VideoPlayer, VideoPlayerManager> {
        return delegate
    }

    override fun getName(): String {
        return NAME
    }

    override fun createViewInstance(context: ThemedReactContext): VideoPlayer {
        val view = VideoPlayer(context)

        // Emits onLoadedData to JS each time the player reports it is ready.
        subscription = scope.launch {
            view.ready.collect { ready ->
                if (ready) {
                    // Looked up on each ready emission, not once at creation, so the current
                    // surface and dispatcher are used; a null dispatcher silently drops the event.
                    val surfaceId = ReactContextHelper.getSurfaceId(context)
                    val eventDispatcher = ReactContextHelper.getEventDispatcherForReactTag(context, view.id)
                    eventDispatcher?.dispatchEvent(
                        OnLoadedDataEvent(
                            surfaceId,
                            view.id,
                        )
                    )
                }
            }
        }

        return view
    }

    override fun prepareToRecycleView(reactContext: ThemedReactContext, view: VideoPlayer): VideoPlayer? {
        // Clears props before the view is handed back for reuse, so a recycled player starts with
        // no source, paused and hidden.
        view.source = null
        view.play = false
        view.visible = false
        // Cancels the stored collector; if another view was created since, this is that view's job
        // rather than the recycled one's.
        subscription?.cancel()
        subscription = null
        return super.prepareToRecycleView(reactContext, view)
    }


    @ReactProp(name = "source")
    override fun setSource(view: VideoPlayer?, value: String?) {
        view?.source = value
    }

    @ReactProp(name = "play")
    override fun setPlay(view: VideoPlayer?, value: Boolean) {
        view?.play = value
    }

    @ReactProp(name = "visible")
    override fun setVisible(view: VideoPlayer?, value: Boolean) {
        view?.visible = value
    }

    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
        // Keeps any constants from the superclass and adds the direct event, so JS receives
        // onLoadedData under the same registration name.
        return (super.getExportedCustomDirectEventTypeConstants() ?: mutableMapOf())
            .apply {
                this[ON_LOADED_DATA] = mapOf("registrationName" to ON_LOADED_DATA)
            }
    }
}
