/*
 * Hosts a SceneContainer as the React Native component SceneProvider. When the container hands its
 * callback a scene and scene view, it sends both, wrapped, to JavaScript as topSceneViewReady,
 * which the exported constants bind to onSceneViewReady. New views swallow touch moves.
 */
package ai.misato.react

import ai.misato.polykit.SceneContainer

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.facebook.react.viewmanagers.SceneProviderManagerDelegate
import com.facebook.react.viewmanagers.SceneProviderManagerInterface

@ReactModule(name = SceneProviderManager.NAME)
class SceneProviderManager(private val reactContext: ReactApplicationContext) : SimpleViewManager<SceneContainer>(), SceneProviderManagerInterface<SceneContainer> {
    private val delegate = SceneProviderManagerDelegate<SceneContainer, SceneProviderManager>(this)

    override fun getDelegate() = delegate

    override fun getName() = NAME

    /**
     * Extends the superclass map, or a new one if it returns null, so JavaScript can map the
     * native event name to its prop.
     */
    override fun getExportedCustomBubblingEventTypeConstants() = (super.getExportedCustomBubblingEventTypeConstants() ?: mutableMapOf()).apply {
        put(TOP_SCENE_VIEW_READY, mapOf(
            "phasedRegistrationNames" to mapOf(
                "bubbled" to ON_SCENE_VIEW_READY
            )
        ))
    }

    override fun createViewInstance(context: ThemedReactContext) = SceneContainer(context) { container, scene, sceneView ->
        val event = Arguments.createMap().apply {
            putString("scene", wrapNative(scene))
            putString("sceneView", wrapNative(sceneView))
        }

        // Addressing the event by the container's view id sends it only to the component instance
        // that produced the scene.
        reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(container.id, TOP_SCENE_VIEW_READY, event)
    }.apply {
        setTouchMove(this, true)
    }

    /**
     * The view runs recycle() before the superclass call, and the !! turns a null return into an
     * exception.
     */
    override fun prepareToRecycleView(reactContext: ThemedReactContext, view: SceneContainer) = super.prepareToRecycleView(reactContext, view.apply {
        recycle()
    })!!

    companion object {
        const val NAME = "SceneProvider"
        const val TOP_SCENE_VIEW_READY = "topSceneViewReady"
        const val ON_SCENE_VIEW_READY = "onSceneViewReady"
    }
}

/**
 * While [enabled], the container consumes touch moves itself; recycling the view clears it.
 */
@SuppressLint("ClickableViewAccessibility")
private fun setTouchMove(view: View, enabled: Boolean) {
    // Returning true marks only ACTION_MOVE as handled. Down, up and other actions still reach the
    // view's normal handling.
    view.setOnTouchListener { _, event -> enabled && event.actionMasked == MotionEvent.ACTION_MOVE }
}
