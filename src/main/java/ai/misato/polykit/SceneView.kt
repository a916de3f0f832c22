/*
 * Wraps a native scene view handle as a NativeObject, and each member maps to one
 * NativeApi.SceneView call made through the native helper. Where that helper yields null, members
 * fall back to an empty list, false or Unit.
 */
package ai.misato.polykit

import android.view.Surface

class SceneView(val scene: PolyScene, ref: Long) : NativeObject(ref) {
	/**
	 * If the scene yields no handle, the view is built with handle 0L.
	 */
	constructor(scene: PolyScene, surface: Surface, pixelDensity: Float, width: Float, height: Float) :
		this(scene, scene.native { NativeApi.SceneView.create(it, surface, pixelDensity, width, height) } ?: 0L)

	val defaultPointOfView: List<Float>
		get() = native { NativeApi.SceneView.getDefaultPointOfView(it).toList() } ?: emptyList()

	val pointOfView: List<Float>
		get() = native { NativeApi.SceneView.getPointOfView(it).toList() } ?: emptyList()

	var renderIndicatorVisible: Boolean
		get() = native { NativeApi.SceneView.isRenderIndicatorVisible(it) } ?: false
		set(value) = native { NativeApi.SceneView.updateRenderIndicator(it, value) } ?: Unit

	/**
	 * The call happens only when both the extension and this view yield handles.
	 */
	fun addExtension(extension: Extension) {
		extension.native { cl ->
			native { NativeApi.SceneView.addExtension(it, cl) }
		}
	}

	fun makeDirty() = native { NativeApi.SceneView.makeDirty(it) } ?: Unit

	fun removeExtension(extension: Extension) {
		extension.native { cl ->
			native { NativeApi.SceneView.removeExtension(it, cl) }
		}
	}

	/**
	 * flush defaults to false, matching the render loop in SceneContainer.
	 */
	fun render(frameTimeNanos: Long, flush: Boolean = false) =
		native { NativeApi.SceneView.render(it, frameTimeNanos, flush) } ?: Unit

	fun resize(width: Float, height: Float) =
		native { NativeApi.SceneView.resize(it, width, height) } ?: Unit

	fun setDisplayInfo(refreshRate: Float, presentationDeadlineNanos: Long, vsyncOffsetNanos: Long) =
		native { NativeApi.SceneView.setDisplayInfo(it, refreshRate, presentationDeadlineNanos, vsyncOffsetNanos) } ?: Unit

	fun setOptions(renderMode: RenderMode) =
		native { NativeApi.SceneView.setOptions(it, renderMode.native) } ?: Unit

	/**
	 * Frees only this view's native object; the scene is left untouched.
	 */
	override fun destroy(ref: Long) {
		NativeApi.SceneView.destroy(ref)
	}
}
