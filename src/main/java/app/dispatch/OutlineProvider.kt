/*
 * getOutline runs whenever the view system asks for the outline. Kind 0 requires the view to be a
 * LayerView whose resolver has an outline ready, while other kinds only read the view's current
 * size.
 */
package app.dispatch

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

// Outline providers; kind 0 copies the layer's outline, the others give an invisible rectangle.
class OutlineProvider(val kind: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) = when (kind) {
        0 -> {
            val layer = view as LayerView
        // !! throws NullPointerException when the resolver has no outline.
        val layerOutline = layer.outlineResolver.obtainOutline()!!
        outline.set(layerOutline)
        }
        1 -> {
        outline.setRect(0, 0, view.width, view.height)
        // Zero alpha keeps the shape for clipping, while the platform draws no elevation shadow
        // from it.
        outline.setAlpha(0.0f)
        }
        else -> {
        outline.setRect(0, 0, view.width, view.height)
        outline.setAlpha(0.0f)
        }
    }
}
