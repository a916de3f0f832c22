/*
 * Keeps an Android Outline and the clip geometry for a shape. `updateShape` records the shape,
 * size, alpha and whether a clip is needed, marking the state dirty when any of them changes.
 * `rebuild` recomputes the outline, position, size, corner radius and clip path only while dirty.
 * `drawClipped`, `shapeOutline` and `containsPoint` read that state; the first two call `rebuild`
 * first. Clipping uses one of three forms: a path, a cached rounded-rectangle path, or a plain
 * rectangle.
 */
package app.dispatch

import android.graphics.Outline
import android.os.Build
import app.geometry.RoundRect
import app.paywall.AndroidPath
import app.paywall.Canvas
import app.paywall.Path
import app.paywall.PathShape
import app.paywall.RectangleShape
import app.paywall.RoundedCornerShape
import app.paywall.Shape

class ShapeOutline {
    var shape: Shape? = null
    var path: AndroidPath? = null
    /**
     * When non-null, this path takes priority over every other clip form in `drawClipped`. It is
     * set only by `setClipPath` and cleared at the start of each rebuild.
     */
    var outlinePath: Path? = null
    var dirty: Boolean = false
    /**
     * This is reset to false on every rebuild and set only from `outline.canClip()` when a path
     * outline is installed.
     */
    var cannotClip: Boolean = false
    /**
     * This path and round rect cache the rounded clip, so `drawClipped` builds a new path only
     * when the bounds or radius change.
     */
    var cachedPath: Path? = null
    var cachedRoundRect: RoundRect? = null
    /**
     * Stays 0 unless a rounded shape took the round-rect outline branch, so a non-zero value
     * selects the rounded clip in `drawClipped`.
     */
    var radius: Float = 0.0f
    var hasClip: Boolean = false
    val outline: Outline = Outline().also { it.setAlpha(1.0f) }

    // Both values hold two floats packed into one Long (x/width in the high bits).
    var topLeft: Long = 0L
    var size: Long = 0L

    fun drawClipped(canvas: Canvas) {
        rebuild()
        // The packed Longs are unpacked into left and top, and width and height. The clip then
        // spans from left to left + width and from top to top + height.
        val left = java.lang.Float.intBitsToFloat((topLeft shr 32).toInt())
        val top = java.lang.Float.intBitsToFloat((topLeft and 0xFFFFFFFFL).toInt())
        val width = java.lang.Float.intBitsToFloat((size shr 32).toInt())
        val height = java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt())
        val clipPath = outlinePath
        if (clipPath != null) {
            canvas.clipPath(clipPath)
            return
        } else if (radius > 0.0f) {
            var cachePath: Path? = this.cachedPath
            val cacheRoundRect: RoundRect? = this.cachedRoundRect

            var invalidCache = true
            // The cached path is reused only when the cached round rect matches the current left,
            // top, right, bottom and top-left corner radius.
            if (cachePath != null && cacheRoundRect != null) {
                if (com.facebook.imagepipeline.nativecode.b_2.v(cacheRoundRect)) {
                    if (cacheRoundRect.left == left && cacheRoundRect.top == top) {
                        if (cacheRoundRect.right == width + left && cacheRoundRect.bottom == height + top) {
                            if (java.lang.Float.intBitsToFloat((cacheRoundRect.topLeftCornerRadius shr 32).toInt()) == radius) {
                                invalidCache = false
                            }
                        }
                    }
                }
            }
            if (invalidCache) {
                val newRoundRect =
                    com.facebook.imagepipeline.nativecode.b_2.c(
                        left,
                        top,
                        width + left,
                        height + top,
                        (java.lang.Float.floatToRawIntBits(radius).toLong() shl 32) or
                            (java.lang.Float.floatToRawIntBits(radius).toLong() and 0xFFFFFFFFL)
                    )
                if (cachePath == null) {
                    val newPath = Path()
                    cachePath = newPath
                } else {
                    (cachePath as AndroidPath).reset()
                }
                cachePath.addRoundRect(newRoundRect)
                this.cachedRoundRect = newRoundRect
                this.cachedPath = cachePath
            }
            canvas.clipPath(cachePath!!)
        } else {
            canvas.clipRect(left, top, width + left, height + top, 1)
        }
    }

    val shapeOutline: Outline?
        get() {
            rebuild()
            if (hasClip) {
                return outline
            }
            return null
        }

    /**
     * `position` packs x in the high 32 bits and y in the low 32 bits. Without a clip or a shape,
     * every point counts as inside.
     */
    fun containsPoint(position: Long): Boolean {
        val shape = this.shape
        if (hasClip && shape != null) {
            return isInOutline(
                shape,
                java.lang.Float.intBitsToFloat((position shr 32).toInt()),
                java.lang.Float.intBitsToFloat((position and 0xFFFFFFFFL).toInt())
            )
        }
        return true
    }

    /**
     * Returns true only when the new shape is not equal to the old one. lastSize is always stored,
     * and a size change marks the outline dirty.
     */
    fun updateShape(shape: Shape?, alpha: Float, clipShape: Boolean, elevation: Float, lastSize: Long): Boolean {
        outline.setAlpha(alpha)
        val isSame = this.shape == shape
        val shapeChanged = !isSame
        if (!isSame) {
            this.shape = shape
            this.dirty = true
        }
        if (this.size != lastSize) {
            this.dirty = true
        }
        this.size = lastSize
        val hasClip = shape != null && (clipShape || elevation > 0.0f)
        if (this.hasClip != hasClip) {
            this.hasClip = hasClip
            this.dirty = true
        }
        return shapeChanged
    }

    fun rebuild() {
        if (dirty) {
            // These fields are cleared first, so a new shape never inherits a previous path,
            // radius or position.
            topLeft = 0L
            radius = 0.0f
            outlinePath = null
            dirty = false
            cannotClip = false
            val shape = this.shape
            // The outline is emptied when there is no shape, no clip is needed, or either size
            // dimension is not positive. For example, a width of 0 gives an empty outline.
            if (shape != null && hasClip &&
                java.lang.Float.intBitsToFloat((size shr 32).toInt()) > 0.0f &&
                java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt()) > 0.0f
            ) {
                if (shape is RectangleShape) {
                    val rect = shape.rect
                    topLeft =
                        (java.lang.Float.floatToRawIntBits(rect.left).toLong() shl 32) or
                            (java.lang.Float.floatToRawIntBits(rect.top).toLong() and 0xFFFFFFFFL)
                    size =
                        (java.lang.Float.floatToRawIntBits(rect.right - rect.left).toLong() shl 32) or
                            (
                            java.lang.Float.floatToRawIntBits(rect.bottom - rect.top).toLong() and
                                0xFFFFFFFFL
                            )
                    // Outline bounds take integer pixels, so each edge is rounded to the nearest
                    // integer.
                    outline.setRect(
                        Math.round(rect.left),
                        Math.round(rect.top),
                        Math.round(rect.right),
                        Math.round(rect.bottom)
                    )
                } else if (shape is RoundedCornerShape) {
                    val roundRect = shape.roundRect
                    // Only the x component of the top-left corner radius is used for the whole
                    // outline.
                    val radius = java.lang.Float.intBitsToFloat((roundRect.topLeftCornerRadius shr 32).toInt())
                    topLeft =
                        (java.lang.Float.floatToRawIntBits(roundRect.left).toLong() shl 32) or
                            (
                            java.lang.Float.floatToRawIntBits(roundRect.top).toLong() and
                                0xFFFFFFFFL
                            )
                    size =
                        (java.lang.Float.floatToRawIntBits(roundRect.width).toLong() shl 32) or
                            (
                            java.lang.Float.floatToRawIntBits(roundRect.height).toLong() and
                                0xFFFFFFFFL
                            )
                    if (com.facebook.imagepipeline.nativecode.b_2.v(roundRect)) {
                        val x = Math.round(roundRect.left)
                        val Y = Math.round(roundRect.top)
                        val RIGHT = Math.round(roundRect.right)
                        val BOTTOM = Math.round(roundRect.bottom)

                        outline.setRoundRect(x, Y, RIGHT, BOTTOM, radius)
                        this.radius = radius
                    } else {
                        // Rounded shapes that skip the round-rect outline become a path outline
                        // instead, reusing the single `path` object after resetting it.
                        var pathRoundRect = path
                        if (pathRoundRect == null) {
                            pathRoundRect = Path() as AndroidPath
                            path = pathRoundRect
                        }
                        pathRoundRect.reset()
                        pathRoundRect.addRoundRect(roundRect)
                        setClipPath(pathRoundRect)
                    }
                } else if (shape is PathShape) {
                    setClipPath(shape.path)
                }
            } else {
                outline.setEmpty()
            }
        }
    }

    private fun setClipPath(path: Path) {
        var dst = Build.VERSION.SDK_INT

        // From API 30 the path is set through ShapeOutlineApi30. Below that, only an AndroidPath
        // is accepted and set as a convex path; any other Path throws
        // UnsupportedOperationException.
        if (dst >= 30) {
            ShapeOutlineApi30.setPath(outline, path)
        } else {
            if (path !is AndroidPath) {
                throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
            }
            outline.setConvexPath(path.internalPath)
        }
        this.cannotClip = !outline.canClip()
        // Storing the path here makes `drawClipped` clip by this path until the next rebuild.
        this.outlinePath = path
    }
}
