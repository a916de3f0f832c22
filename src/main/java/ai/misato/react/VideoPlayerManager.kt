/*
 * Exposes the native VideoPlayer view to React Native: the source, play and visible props are
 * forwarded to the view, and each view gets a coroutine that collects its ready flow and sends an
 * onLoadedData direct event to JS whenever the flow emits true. The subscriptions map holds each
 * view's collector; addEventEmitters fills it, and prepareToRecycleView and onDropViewInstance
 * cancel and remove the entry, so a reused view starts with a fresh collector.
 */
package ai.misato.react

import ai.misato.design.VideoPlayer
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.viewmanagers.VideoPlayerManagerDelegate
import com.facebook.react.viewmanagers.VideoPlayerManagerInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@ReactModule(name = VideoPlayerManager.NAME)
class VideoPlayerManager(
    reactContext: ReactApplicationContext
) : SimpleViewManager<VideoPlayer>(), VideoPlayerManagerInterface<VideoPlayer> {

    /**
     * React Native applies incoming props through this delegate, which calls the setters below by
     * prop name.
     */
    private val delegate: VideoPlayerManagerDelegate<VideoPlayer, VideoPlayerManager> =
        VideoPlayerManagerDelegate(this)

    // Each view's collector, cancelled when that view is recycled or dropped.
    private val subscriptions = mutableMapOf<VideoPlayer, Job>()

    companion object {
        const val NAME = "VideoPlayer"
        const val ON_LOADED_DATA = "onLoadedData"

        // Shared by every manager instance and not cancelled here; the SupervisorJob keeps one
        // failing collector from cancelling the others, and Dispatchers.Main runs collection and
        // event dispatch on the main thread.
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
        return view
    }

    override fun addEventEmitters(reactContext: ThemedReactContext, view: VideoPlayer) {
        super.addEventEmitters(reactContext, view)
        // Called for each new or recycled view, once it is made; a recycled view's collector was
        // cancelled in prepareToRecycleView.
        subscriptions[view] = collectReady(reactContext, view)
    }

    override fun onDropViewInstance(view: VideoPlayer) {
        super.onDropViewInstance(view)
        // remove returns null when the view has no collector, so such a view is dropped without
        // error.
        subscriptions.remove(view)?.cancel()
    }

    private fun collectReady(context: ThemedReactContext, view: VideoPlayer): Job {
        // Emits onLoadedData to JS each time the player reports it is ready.
        return scope.launch {
            view.ready.collect { ready ->
                if (ready) {
                    // Surface id and dispatcher are looked up on each emission; if no dispatcher
                    // exists for the view's tag, the event is skipped.
                    val surfaceId = UIManagerHelper.getSurfaceId(context)
                    val eventDispatcher = UIManagerHelper.getEventDispatcherForReactTag(context, view.id)
                    eventDispatcher?.dispatchEvent(
                        OnLoadedDataEvent(
                            surfaceId,
                            view.id,
                        )
                    )
                }
            }
        }
    }

    /**
     * Clearing source, play and visibility keeps a reused view from showing or playing its
     * previous video; the collector is cancelled here and a new one starts in addEventEmitters.
     */
    override fun prepareToRecycleView(reactContext: ThemedReactContext, view: VideoPlayer): VideoPlayer? {
        view.setSource(null)
        view.setPlay(false)
        view.setVisible(false)
        subscriptions.remove(view)?.cancel()
        return super.prepareToRecycleView(reactContext, view)
    }


    @ReactProp(name = "source")
    override fun setSource(view: VideoPlayer?, value: String?) {
        view?.setSource(value)
    }

    @ReactProp(name = "play")
    override fun setPlay(view: VideoPlayer?, value: Boolean) {
        view?.setPlay(value)
    }

    @ReactProp(name = "visible")
    override fun setVisible(view: VideoPlayer?, value: Boolean) {
        view?.setVisible(value)
    }

    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
        // A null parent map is replaced by a new one; onLoadedData is exported as a direct event
        // whose JS prop name equals the event name.
        return (super.getExportedCustomDirectEventTypeConstants() ?: mutableMapOf())
            .apply {
                this[ON_LOADED_DATA] = mapOf("registrationName" to ON_LOADED_DATA)
            }
    }
}
