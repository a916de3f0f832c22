/*
 * Combines pass-through implementations of several interfaces with static helpers for text paint,
 * typefaces, paths and buffer pools. The instance methods return true, hand back their input, run
 * tasks on the calling thread and copy drawables out of DrawableImage instances. supply picks a
 * measurement flag reader by variant. The companion helpers need no instance and do not depend on
 * each other.
 */
package app.text

import android.content.res.AssetManager
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextPaint
import app.camera.core.DispatchTask
import app.drawable.ImageDrawableFactory
import app.flags.FeatureFlags
import app.fonts.ConstantsFontWeight
import app.functions.ValueMapper
import app.imaging2.BaseDrawableImage
import app.imaging2.DecodedImage
import app.imaging2.DrawableImage
import app.measurement.FlagSupplier
import app.pool.BufferPool
import app.tasks.TaskExecutor
import app.typeface.TypefaceStyles
import app.util.GuidHelper
import com.facebook.react.ReactInstanceManager
import com.facebook.react.devsupport.S_2
import com.facebook.react.uimanager.T_2
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.internal.measurement.zzqo
import com.google.android.gms.internal.measurement.zzqr
import com.google.android.gms.internal.measurement.zzrj
import com.google.android.gms.internal.measurement.zzrs
import io.sentry.util.runtime.a_2
import io.sentry.util.runtime.b_2
import kotlin.math.max
import kotlin.math.min

/**
 * variant only affects supply. The secondary constructor ignores the manager and fixes variant at
 * 2, which supply handles in its else branch.
 */
class TextHelper(@JvmField val variant: Int) : ImageDrawableFactory, S_2, ValueMapper, TaskExecutor, T_2, b_2, FlagSupplier {

    constructor(manager: ReactInstanceManager) : this(2)

    override fun a(): Boolean {
        return true
    }

    override fun apply(value: Any?): Any? {
        return value
    }

    /**
     * Runs the task synchronously on the caller's thread, so execute returns only after the task
     * finishes; shutdown has nothing to stop.
     */
    override fun execute(task: DispatchTask) {
        task.run()
    }

    override fun c(callback: a_2): Any? {
        return callback.run()
    }

    override fun shutdown() {}

    /**
     * Builds a new Drawable from the constant state instead of returning the stored one. Returns
     * null for input that is not a DrawableImage or for a drawable without constant state.
     */
    override fun createDrawable(image: DecodedImage): Drawable? {
        val drawableImage = image as? DrawableImage
        if (drawableImage != null) {
            val drawable = (drawableImage as BaseDrawableImage).drawable
            if (drawable != null) {
                val constantState = drawable.constantState
                if (constantState != null) {
                    return constantState.newDrawable()
                }
            }
        }
        return null
    }

    override fun supportsImage(image: DecodedImage): Boolean {
        return image is DrawableImage
    }

    // Reads the measurement flag selected by variant
    override fun supply(): Any? {
        // Variants 17 to 26 each select one flag reader, and some results are converted with
        // toInt. Any other variant, including 2 from the manager constructor, reads zzpb.zzK.
        return when (variant) {
            17 -> zzrs.zzb()
            18 -> zzrj.zzg()
            19 -> zzqr.zzf()
            20 -> zzpb.zzV().toInt()
            21 -> zzpb.zzaj()
            22 -> zzpb.zzC().toInt()
            23 -> zzpb.zzs()
            24 -> zzpb.zzh().toInt()
            25 -> zzqo.zza()
            26 -> zzpb.zzaq()
            else -> zzpb.zzK().toInt()
        }
    }

    companion object {

        @JvmStatic
        fun applyTextPaint(paint: TextPaint,
                           weight: Int,
                           style: Int,
                           featureSettings: String?,
                           family: String?,
                           assets: AssetManager) {
            // The style is derived from the paint's current typeface before the new typeface is
            // assigned.
            val typeface = TypefaceStyles.applyStyles(paint.typeface, weight, style, family, assets)
            paint.fontFeatureSettings = featureSettings
            paint.typeface = typeface
            paint.isSubpixelText = true

            if (FeatureFlags.accessor.enableAndroidLinearText()) {
                paint.isLinearText = true
            }
        }

        @JvmStatic
        fun truncateUri(uri: Uri): String {
            var uriStr = uri.toString()
            // Keeps the first 30 characters and appends "...", so a 40-character URI becomes 33
            // characters; strings of 30 characters or fewer are returned unchanged.
            if (uriStr.length > 30) {
                uriStr = uriStr.substring(0, 30) + "..."
            }
            return uriStr
        }

        // Clamps the requested size to the range 4096..1048576
        @JvmStatic
        fun createPool(size: Int): BufferPool {
            // Example: 1000 becomes 4096, 2,000,000 becomes 1048576, and 50000 stays unchanged.
            val adjustedSize = min(0x100000, max(4096, size))
            return BufferPool(
                    GuidHelper(),
                    adjustedSize)
        }

        @JvmStatic
        fun createTypeface(name: String?,
                           weight: ConstantsFontWeight,
                           italic: Int): Typeface {
            val typeface: Typeface
            // Only the fully default request (not italic, NORMAL weight, and a null or empty name)
            // returns Typeface.DEFAULT directly.
            if (italic == 0
                    && weight == ConstantsFontWeight.NORMAL
                    && (name == null || name.isEmpty())) {
                typeface = Typeface.DEFAULT
            } else {
                // An empty non-null name still goes to Typeface.create by name. Italic is true
                // only when the argument is exactly 1, so a value of 2 gives upright text.
                val font = if (name == null) Typeface.DEFAULT else Typeface.create(name, Typeface.NORMAL)
                typeface = Typeface.create(font, weight.weight, italic == 1)
            }
            return typeface
        }

        @JvmStatic
        fun createPath(x0: Float,
                       y0: Float,
                       x1: Float,
                       y1: Float): Path {
            val path = Path()
            path.moveTo(x0, y0)
            path.lineTo(x1, y1)
            return path
        }
    }
}
