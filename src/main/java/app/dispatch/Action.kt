/*
 * Packs many unrelated zero-argument callbacks into one function object. Each Action holds a
 * target and an operation number, and invoke casts the target to the type that number expects and
 * runs one branch. Most branches do one step: cancel a scope, clear a field, invalidate a node,
 * build a small wrapper or fetch a system service. Branch 5 decodes an image in two passes, bounds
 * first and then pixels, choosing sample size and density scaling from the request and undoing the
 * EXIF flip and rotation. Branch 23 groups keyed entries, and branch 24 resumes a frame awaiter
 * under the loop's lock.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import coil.compose.AsyncImagePainter
import collection.ObjectList
import collection.SlotMap
import com.facebook.react.devsupport.G_2
import credentialerrors.UnsupportedCredentialException
import app.credentials.CredentialCallback
import datasource.DataSource
import datastore.ActiveFiles
import datastore.StoreConfig
import defaults.EmptySettings
import enums.EnumOrdinals
import exif.ExifReader
import grouping.EntryGroups
import holders.SourceHolder
import imagedecode.BitmapDecoder
import imagedecode.DecodeDefaults
import imagedecode.DecodeResult
import imagedecode.ExceptionCatchingSource
import imagedecode.ExifInfo
import imagedecode.ExifInputStream
import imagedecode.ExifMimeTypes
import imagedecode.ResourceMetadata
import imagerequest.ImageLoadRequest
import imagesize.ImageSize
import imageutil.Dimensions
import input.InputHost
import input.InputMethodRequest
import interaction.IdleInteraction
import interaction.InteractionState
import invalidation.Invalidations
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import layout.LayoutCalculator
import modifiers.ModifierElement
import motion.MotionController
import motion.MotionValue
import nodes.CallbackNode
import nodes.RequestNode
import okio.buffer
import positioning.PositionedDispatcher
import runtime.ChangeSet
import runtime.CompositionOwner
import runtime.JoinedKey
import runtime.KeyedEntry
import runtime.LoopState
import runtime.PendingEntries
import runtime.RecomposeLoop
import shapes.ShapeSource
import sheets.SheetState
import storage.StoreSession
import tasks.DeferredProducer
import tasks.DeferredTask
import textinput.TextInputView
import toggles.ToggleDrawNode
import toggles.ToggleNode
import unit.PackedSize
import unit.SizeSource
import java.io.File
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The target is untyped and its required type is fixed by opId, so the two must be chosen
 * together; a mismatched pair only fails when invoked.
 */
class Action(
    @JvmField val target: Any?,
    @JvmField val opId: Int,
) : () -> Any? {

    constructor(owner: CompositionOwner?, changes: ChangeSet?) : this(owner, 22)

    /**
     * A target of the wrong type throws ClassCastException, and any opId outside 0 to 28 runs the
     * DeferredProducer branch.
     */
    override fun invoke(): Any? = when (opId) {
        0 -> {
            (target as ViewCoroutineScope).scope.cancel(null)
            Unit
        }
        1 -> {
            (target as ClearableHolder).current = null
            Unit
        }
        2 -> {
            val b = target as DataSource
            SourceHolder(b, EmptySettings)
        }
        3 -> {
            (target as CredentialCallback).onError(
                UnsupportedCredentialException("Your device doesn't support credential manager")
            )
            Unit
        }
        4 -> (target as AsyncImagePainter).k0.value as ImageLoadRequest
        5 -> {
            val decoder = target as BitmapDecoder
            val bitmapOptions = BitmapFactory.Options()
            val options = decoder.options
            val imageSource = decoder.source
            val safeSource = ExceptionCatchingSource(imageSource.source())
            val bufferedSource = safeSource.buffer()

            // First pass only reads the image bounds.
            bitmapOptions.inJustDecodeBounds = true
            // peek reads ahead without consuming, so the full byte stream is still there for the
            // real decode below.
            BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, bitmapOptions)
            // BitmapFactory can end a read early without throwing, so any error captured by the
            // wrapping source is rethrown here.
            safeSource.exception?.let { throw it }
            bitmapOptions.inJustDecodeBounds = false

            val mimeType = bitmapOptions.outMimeType
            val readExif = when (EnumOrdinals.ordinal(2)) {
                0 -> false
                // Mode 1 reads EXIF only for MIME types in the supported set, mode 2 always reads
                // it, and mode 0 never does.
                1 -> mimeType != null && ExifMimeTypes.SUPPORTED.contains(mimeType)
                2 -> true
                else -> throw NoWhenBranchMatchedException()
            }
            val exif = if (readExif) {
                val exifReader = ExifReader(ExifInputStream(bufferedSource.peek().inputStream()))
                val orientation = exifReader.getAttributeInt(1, "Orientation")
                // Orientations 2, 4, 5 and 7 are the mirrored ones; the mapping below turns 3 and
                // 4 into 180 degrees, 5 and 8 into 270, 6 and 7 into 90 and anything else into 0.
                val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                val degrees = when (exifReader.getAttributeInt(1, "Orientation")) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                ExifInfo(degrees, flipped)
            } else {
                ExifInfo.NONE
            }
            val rotation = exif.rotation
            val isFlipped = exif.isFlipped
            // Checked again because the EXIF pass also read through the wrapped source.
            safeSource.exception?.let { throw it }

            bitmapOptions.inMutable = false
            val colorSpace = options.colorSpace
            val context = options.context
            val size = options.size
            if (colorSpace != null) {
                bitmapOptions.inPreferredColorSpace = colorSpace
            }
            bitmapOptions.inPremultiplied = options.premultipliedAlpha

            var config = options.config
            // A flipped or rotated image is later redrawn into a software Canvas, so a missing or
            // HARDWARE config is replaced with ARGB_8888.
            if ((isFlipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                config = Bitmap.Config.ARGB_8888
            }
            // RGB_565 has no alpha channel, so it is only used for JPEG, which carries none.
            if (options.allowRgb565 && config == Bitmap.Config.ARGB_8888 && bitmapOptions.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            // A source reporting RGBA_F16 keeps that depth unless a HARDWARE bitmap was requested.
            bitmapOptions.inPreferredConfig =
                if (bitmapOptions.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

            val metadata = imageSource.metadata()
            // An unsized resource image is scaled only by its own density against the display
            // density, with no subsampling.
            if (metadata is ResourceMetadata && size == ImageSize.ORIGINAL) {
                bitmapOptions.inSampleSize = 1
                bitmapOptions.inScaled = true
                bitmapOptions.inDensity = metadata.density
                bitmapOptions.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else {
                val outWidth = bitmapOptions.outWidth
                val outHeight = bitmapOptions.outHeight
                // Unknown bounds leave nothing to compute a ratio from, so the image is decoded at
                // full size without scaling.
                if (outWidth > 0 && outHeight > 0) {
                    // For 90 and 270 degrees width and height are swapped, so the target is
                    // compared against the image as it will be shown.
                    val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                    val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                    val scale = options.scale
                    val dstWidth = if (size == ImageSize.ORIGINAL) srcWidth else Dimensions.toPx(size.width, scale)
                    val dstHeight = if (size == ImageSize.ORIGINAL) srcHeight else Dimensions.toPx(size.height, scale)
                    // Example: a 4000x3000 source for a 1000x1000 target gives ratios
                    // highestOneBit(4) = 4 and highestOneBit(3) = 2; mode 0 takes 2, so both sides
                    // stay at or above the target, and mode 1 takes 4.
                    val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize = when (EnumOrdinals.ordinal(scale)) {
                        0 -> min(widthRatio, heightRatio)
                        1 -> max(widthRatio, heightRatio)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A target larger than the source gives a ratio of 0, which is raised to 1 so
                    // the image is not subsampled.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    bitmapOptions.inSampleSize = sampleSize

                    val sample = sampleSize.toDouble()
                    // Continuing the example with sample 2: widthScale is 1000 / 2000 = 0.5 and
                    // heightScale is 1000 / 1500 ≈ 0.667; mode 0 picks 0.667, mode 1 picks 0.5.
                    val widthScale = dstWidth / (srcWidth / sample)
                    val heightScale = dstHeight / (srcHeight / sample)
                    var scaleFactor = when (EnumOrdinals.ordinal(scale)) {
                        0 -> max(widthScale, heightScale)
                        1 -> min(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // With inexact sizes allowed, the image is never scaled up past its sampled
                    // size.
                    if (options.allowInexactSize && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    val isExact = scaleFactor == 1.0
                    bitmapOptions.inScaled = !isExact
                    // Scaling is expressed through the density pair.
                    if (!isExact) {
                        if (scaleFactor > 1.0) {
                            // BitmapFactory scales by inTargetDensity / inDensity, so the factor
                            // is encoded as a ratio against Int.MAX_VALUE to keep as much
                            // precision as an Int allows; a factor of 2.0 gives inDensity ≈
                            // Int.MAX_VALUE / 2.
                            bitmapOptions.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                            bitmapOptions.inTargetDensity = Int.MAX_VALUE
                        } else {
                            bitmapOptions.inDensity = Int.MAX_VALUE
                            bitmapOptions.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                        }
                    }
                } else {
                    bitmapOptions.inSampleSize = 1
                    bitmapOptions.inScaled = false
                }
            }

            // use closes the buffered source after this second, consuming decode.
            val decoded = bufferedSource.use {
                BitmapFactory.decodeStream(it.inputStream(), null, bitmapOptions)
            }
            safeSource.exception?.let { throw it }
            var bitmap: Bitmap = decoded
                ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            // The bitmap is tagged with the display density so drawing does not rescale it again.
            bitmap.density = context.resources.displayMetrics.densityDpi

            // Undo the EXIF flip and rotation.
            if (isFlipped || rotation > 0) {
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                if (isFlipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotation > 0) {
                    matrix.postRotate(rotation.toFloat(), centerX, centerY)
                }
                // Example: rotating a 400x300 bitmap by 90 degrees about (200, 150) maps its
                // bounds to (50, -50, 350, 350), so the translate of (-50, 50) moves the result
                // into the 300x400 bitmap created below.
                val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(rect)
                val left = rect.left
                if (left != 0.0f || rect.top != 0.0f) {
                    matrix.postTranslate(-left, -rect.top)
                }
                // For 90 and 270 degrees the new bitmap swaps width and height to hold the rotated
                // image.
                val transformed = if (rotation != 90 && rotation != 270) {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(transformed).drawBitmap(bitmap, matrix, DecodeDefaults.PAINT)
                // The source bitmap is recycled once it has been drawn into the transformed copy,
                // which replaces it.
                bitmap.recycle()
                bitmap = transformed
            }

            val drawable = BitmapDrawable(context.resources, bitmap)
            // The flag is true when the result was subsampled or density-scaled, so it differs
            // from the full-size source.
            DecodeResult(drawable, bitmapOptions.inSampleSize > 1 || bitmapOptions.inScaled)
        }
        6 -> {
            val b = target as StoreConfig
            StoreSession(b)
        }
        7 -> target as ModifierElement
        8 -> {
            val b = target as InteractionState
            // Resets the interaction to idle, dropping whatever state it held before.
            b.state.value = IdleInteraction
            Unit
        }
        9 -> (target as MotionController).currentValue()
        10 -> {
            val b = target as ShapeSource
            MotionValue(b, 0.0f)
        }
        11 -> {
            val b = (target as SizeSource).packedValue()
            PackedSize(b)
        }
        12 -> {
            val view = (target as InputHost).view as View
            // Looks up the input method service through the host view's own context.
            view.context.getSystemService("input_method") as InputMethodManager
        }
        13 -> BaseInputConnection((target as InputMethodRequest).view, false)
        14 -> {
            val b = target as PositionedDispatcher
            // The pending callback is cleared before dispatch runs, and the trace section is
            // closed in finally even when dispatch throws.
            b.pendingCallback = null
            Trace.beginSection("OnPositionedDispatch")
            try {
                b.dispatch()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        15 -> {
            val b = target as RequestNode
            // Clears the pending request, then invalidates measure, layout and draw in that order
            // and returns true; branch 16 does the same for a CallbackNode.
            b.pendingRequest = null
            Invalidations.invalidateMeasure(b)
            Invalidations.invalidateLayout(b)
            Invalidations.invalidateDraw(b)
            true
        }
        16 -> {
            val b = target as CallbackNode
            b.pendingCallback = null
            Invalidations.invalidateMeasure(b)
            Invalidations.invalidateLayout(b)
            Invalidations.invalidateDraw(b)
            true
        }
        17 -> (target as LayoutCalculator).calculate()
        18 -> {
            val state = (target as ToggleNode).enabledState
            // Inverts the stored flag; a value that is not a Boolean throws ClassCastException.
            state.value = !(state.value as Boolean)
            Unit
        }
        19 -> {
            Invalidations.invalidateDraw(target as ToggleDrawNode)
            Unit
        }
        20 -> {
            val file = target as File
            // Removal happens under the shared lock, so it cannot interleave with other code that
            // holds the same lock on the path set.
            synchronized(ActiveFiles.LOCK) {
                ActiveFiles.PATHS.remove(file.absolutePath)
            }
            Unit
        }
        21 -> {
            val density = (target as SheetState).density
                ?: throw IllegalArgumentException("SheetState did not have a density attached. Are you using SheetState with BottomSheetScaffold or ModalBottomSheet component?")
            // Converts a fixed 125 dp to pixels with the attached density.
            density.dpToPx(125)
        }
        22 -> throw NullPointerException()
        23 -> {
            val entries = (target as PendingEntries).entries
            val size = entries.size
            val map = SlotMap(size)
            val count = entries.size
            // Groups entries by key; a repeated key collects its entries in a list.
            for (i in 0 until count) {
                val entry = entries[i] as KeyedEntry
                var value: Any = entry
                val data = entry.data
                // When data is present it joins the key, so entries with the same key but
                // different data fall into separate groups.
                val key: Any = if (data != null) JoinedKey(entry.key, entry.data) else entry.key
                val index = map.findInsertIndex(key)
                // A negative index means the key is absent and encodes the slot where it belongs.
                val isNew = index < 0
                val existing = if (isNew) null else map.values[index]
                if (existing != null) {
                    if (existing is ObjectList) {
                        existing.add(value)
                        value = existing
                    } else {
                        val group = ObjectList(2)
                        group.add(existing)
                        group.add(value)
                        value = group
                    }
                }
                if (isNew) {
                    // inv turns the encoded negative index back into the free slot position.
                    val slot = index.inv()
                    map.keys[slot] = key
                    map.values[slot] = value
                } else {
                    map.values[index] = value
                }
            }
            EntryGroups(map)
        }
        24 -> {
            val loop = target as RecomposeLoop
            // The state is derived and checked under the loop's lock, and only the continuation to
            // resume leaves the block.
            val continuation: CancellableContinuation<Unit>? = synchronized(loop.stateLock) {
                val pending = loop.deriveStateLocked()
                // At or below ShuttingDown the awaiter is cancelled with the loop's close cause
                // instead of being resumed.
                if ((loop.stateFlow.value as LoopState) <= LoopState.ShuttingDown) {
                    throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume", loop.closeCause)
                }
                pending
            }
            // Resuming happens outside the lock, so code run by the continuation cannot run while
            // the lock is held.
            continuation?.resume(Unit)
            Unit
        }
        25 -> {
            val view = (target as G_2).b as View
            view.context.getSystemService("input_method") as InputMethodManager
        }
        26 -> BaseInputConnection((target as TextInputView).view, false)
        27 -> {
            val file = (target as FileSupplier).invoke() as File
            // Only a file with the preferences_pb extension is accepted; any other name throws
            // before a path is returned.
            if (file.extension != "preferences_pb") {
                throw IllegalStateException("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
            }
            file.absoluteFile
        }
        28 -> (target as DeferredTask).invoke()
        else -> (target as DeferredProducer).invoke()
    }
}
