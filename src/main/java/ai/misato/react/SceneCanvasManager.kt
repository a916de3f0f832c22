/*
 * Registers SceneCanvas as a React Native view component named SceneCanvas, and the generated
 * delegate handles its props. Before a view is reused, its Surface is released. onSurfaceReady is
 * exported as a direct event.
 */
package ai.misato.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.viewmanagers.SceneCanvasManagerDelegate
import com.facebook.react.viewmanagers.SceneCanvasManagerInterface

class SceneCanvasManager(reactContext: ReactApplicationContext) : SimpleViewManager<SceneCanvas>(), SceneCanvasManagerInterface<SceneCanvas> {
	companion object {
		const val NAME = "SceneCanvas"
		const val ON_SURFACE_READY = "onSurfaceReady"
	}

	private val delegate = SceneCanvasManagerDelegate<SceneCanvas, SceneCanvasManager>(this)

	override fun createViewInstance(context: ThemedReactContext) = SceneCanvas(context)

	override fun prepareToRecycleView(reactContext: ThemedReactContext, view: SceneCanvas): SceneCanvas? {
		view.recycle()
		return super.prepareToRecycleView(reactContext, view)
	}

	override fun getExportedCustomDirectEventTypeConstants() =
		(super.getExportedCustomDirectEventTypeConstants() ?: mutableMapOf()).apply {
			put(ON_SURFACE_READY, mapOf("registrationName" to "onSurfaceReady"))
		}

	override fun getDelegate() = delegate

	override fun getName() = NAME
}
