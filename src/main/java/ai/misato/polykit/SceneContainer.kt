/*
 * Hosts a native scene inside a TextureView. When the surface texture becomes available, it wraps
 * the texture in a Surface, creates a native scene and scene view sized in density-independent
 * units, and passes in the display timings. It then starts a per-frame render loop on the
 * Choreographer and calls onReady. Size changes and touches are forwarded to the scene view by
 * handle. Once the texture is destroyed, recycle stops the loop and drops the handles.
 */
package ai.misato.polykit

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Build
import android.view.Choreographer
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView

/**
 * A view that renders a scene view into a [TextureView], and handles
 * its lifetime and capabilities such as taking touch events.
 */
class SceneContainer(
	context: Context,
	private val onReady: (SceneContainer, Long, Long) -> Unit
) : TextureView(context) {
	/**
	 * Native handles stay null until the surface is available and become null again after recycle,
	 * which turns rendering, resizing and touch forwarding into no-ops.
	 */
	private var sceneRef: Long? = null
	private var sceneViewRef: Long? = null
	private var surface: Surface? = null

	private val choreographer = Choreographer.getInstance()
	private val frameScheduler = object : Choreographer.FrameCallback {
		override fun doFrame(frameTimeNanos: Long) {
			// Re-posting before rendering requests a frame on every vsync until recycle removes
			// the callback.
			choreographer.postFrameCallback(this)
			sceneViewRef?.let { ref ->
				NativeApi.SceneView.render(ref, frameTimeNanos, false)
			}
		}
	}

	private val pixelDensity = context.resources.displayMetrics.density

	init {
		surfaceTextureListener = object : TextureView.SurfaceTextureListener {
			override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
				this@SceneContainer.surface = Surface(surface)
				val scene = NativeApi.PolyScene.create()
				// Sizes are in density-independent units: for example, 1080 px at density 2.75
				// gives about 392.7.
				val sceneView = NativeApi.SceneView.create(scene,
					this@SceneContainer.surface!!,
					pixelDensity,
					width / pixelDensity,
					height / pixelDensity)

				sceneRef = scene
				sceneViewRef = sceneView

				// Below API 29 the display timings are not available, so fixed fallbacks are used
				NativeApi.SceneView.setDisplayInfo(
					sceneView,
					display.refreshRate,
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) display.presentationDeadlineNanos else 11_600_000L,
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) display.appVsyncOffsetNanos else 0L)

				// The loop starts only after the handles are stored, so the first frame already
				// finds a scene view.
				choreographer.postFrameCallback(frameScheduler)

				onReady(this@SceneContainer, scene, sceneView)
			}

			override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
				recycle()
				// Returning true tells TextureView it may release the SurfaceTexture after this
				// callback.
				return true
			}

			override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
				sceneViewRef?.let { ref ->
					NativeApi.SceneView.resize(ref, width / pixelDensity, height / pixelDensity)
				}
			}

			override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
		}
	}

	private inline fun MotionEvent.dispatchTouch(action: TouchEvent.Action, filter: (Int) -> Boolean = { true }): Unit? =
		sceneViewRef?.let { sceneView ->
			val event = TouchEvent(action)
			// Counts the pointers that pass the filter; the native call is skipped when none pass,
			// but the event is disposed either way.
			var count = 0
			repeat(pointerCount) { i ->
				if (filter(i)) {
					event.addTouch(getPointerId(i), getX(i) / pixelDensity, getY(i) / pixelDensity)
					++count
				}
			}
			if (count > 0) {
				event.`native$polykit_release` { ref ->
					NativeApi.SceneView.onTouchEvent(sceneView, ref)
				}
			}
			event.dispose()
		}

	override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
		// Keeps ancestors such as scroll containers from taking over the gesture, and every event
		// is reported as consumed.
		parent.requestDisallowInterceptTouchEvent(true)
		if (ev == null) return true
		when (ev.actionMasked) {
			MotionEvent.ACTION_DOWN -> ev.dispatchTouch(TouchEvent.Action.Down)
			MotionEvent.ACTION_POINTER_DOWN -> {
				// Only the pointer at actionIndex goes down; for example, with two fingers and
				// index 1 new, index 1 is sent as Down and index 0 as Move.
				ev.dispatchTouch(TouchEvent.Action.Down) { it == ev.actionIndex }
				if (ev.pointerCount > 1) {
					ev.dispatchTouch(TouchEvent.Action.Move) { it != ev.actionIndex }
				}
			}
			MotionEvent.ACTION_POINTER_UP -> {
				// The lifted pointer is sent as Up, and the fingers still down are sent as Move
				// with their current positions.
				ev.dispatchTouch(TouchEvent.Action.Up) { it == ev.actionIndex }
				if (ev.pointerCount > 1) {
					ev.dispatchTouch(TouchEvent.Action.Move) { it != ev.actionIndex }
				}
			}
			MotionEvent.ACTION_MOVE -> {
				ev.dispatchTouch(TouchEvent.Action.Move)
			}
			MotionEvent.ACTION_UP -> {
				ev.dispatchTouch(TouchEvent.Action.Up)
			}
		}
		return true
	}

	/**
	 * Removing the frame callback first stops render calls before the handles are cleared; this
	 * method makes no destroy call on the native scene or view.
	 */
	fun recycle() {
		choreographer.removeFrameCallback(frameScheduler)
		setOnTouchListener(null)
		surface?.release()
		surface = null
		sceneViewRef = null
		sceneRef = null
	}
}
