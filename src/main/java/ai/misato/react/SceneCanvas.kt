/*
 * Puts a TextureView into React Native. When its SurfaceTexture is ready, it wraps the texture in
 * a Surface and sends an OnSurfaceReadyEvent that carries the PolyNative-wrapped surface. The
 * Surface is kept until the texture is destroyed or the view is recycled, and either one releases
 * it.
 */
package ai.misato.react

import ai.misato.PolyNative
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper

class SceneCanvas(context: ThemedReactContext) : TextureView(context) {
	private var surface: Surface? = null

	init {
		surfaceTextureListener = object : SurfaceTextureListener {
			override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
				surface = Surface(surfaceTexture)
				val surfaceId = UIManagerHelper.getSurfaceId(context)
				// If no dispatcher is found for this view's id, the event is dropped.
				UIManagerHelper.getEventDispatcherForReactTag(context, id)?.dispatchEvent(
					OnSurfaceReadyEvent(
						surfaceId = surfaceId,
						viewId = id,
						surface = PolyNative.wrapSurface(surface!!),
					)
				)
			}

			override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
			}

			override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
				recycle()
				// Returning true lets the TextureView release the SurfaceTexture itself.
				return true
			}

			override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
			}
		}
	}

	fun recycle() {
		surface?.release()
		surface = null
	}
}
