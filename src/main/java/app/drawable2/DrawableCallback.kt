/*
 * Forwards drawable callbacks to a DrawablePainter when kind is 0 and to a DrawableDelegate for
 * any other kind. For the painter, scheduling goes through mainHandler and invalidation updates
 * the painter's state.
 */
package app.drawable2

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size
import com.google.accompanist.drawablepainter.DrawablePainter
import w4.DrawableDelegate

class DrawableCallback(private val thisRef: Any, @get:JvmName("kind") val kind: Int): Drawable.Callback {

    override fun invalidateDrawable(d: Drawable) {
        when(kind) {
            0 -> {
                val painter = thisRef as DrawablePainter
                // Bumping the tick changes observed state on every invalidation, even when the
                // size stays the same.
                painter.invalidateTick.value += 1
                val drawable = painter.drawable
                painter.intrinsicSize.value =
                    if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                        Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
                    } else {
                        Size.Unspecified
                    }
            }
            else -> (thisRef as DrawableDelegate).invalidateSelf()
        }
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        when(kind) {
            0 -> mainHandler.value.postAtTime(what, time)
            else -> (thisRef as DrawableDelegate).scheduleSelf(what, time)
        }
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        when(kind) {
            0 -> mainHandler.value.removeCallbacks(what)
            else -> (thisRef as DrawableDelegate).unscheduleSelf(what)
        }
    }
}
