/*
 * Holds a reference to an encoded image buffer and derives format, dimensions, color space and
 * rotation from it. Each read opens a fresh stream over the buffer through inputStream.
 * parseMetadata fills the mutable fields, and ensureMetaDataAvailable triggers it while width or
 * height is still negative. copyOf shares the buffer through a cloned reference and copies the
 * metadata, while close releases this instance's reference, after which inputStream returns null.
 */
package app.imaging2

import android.graphics.ColorSpace
import app.imaging.BytesRange
import com.facebook.imageutils.BitmapUtil
import com.facebook.imageutils.HeifExifUtil
import com.facebook.imageutils.JfifUtil
import com.facebook.imageutils.WebpUtil
import L5.LogUtil
import l6.ImageFormat
import l6.ImageFormats
import O5.PooledByteBufferInputStream
import P5.CloseableReference
import s9.JsonCodec
import x6.DocumentMapContinuation
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

/** Encoded image held through a buffer reference, with its metadata parsed on demand. */
class EncodedImage : Closeable {
    val reference: CloseableReference<DocumentMapContinuation>

    /**
     * Starts at DEFAULT_ROTATION_ANGLE (-1), meaning not yet known; parseMetadata replaces it only
     * while it still has that value, so a preset angle is kept.
     */
    var rotationAngle = DEFAULT_ROTATION_ANGLE
    var exifOrientation = 0
    var width = -1
    var height = -1
    var sampleSize = 1
    var fallbackSize = -1
    var sourceId: String? = null
    var extraInfo: BytesRange? = null

    var imageFormat: ImageFormat = ImageFormat.UNKNOWN

    var colorSpace: ColorSpace? = null

    constructor(ref: CloseableReference<DocumentMapContinuation>) {
        // An invalid reference is rejected with IllegalArgumentException. A valid one is cloned,
        // so this image owns its own reference and the caller still closes the one it passed.
        if (!CloseableReference.isValid(ref)) {
            throw IllegalArgumentException()
        }
        reference = ref.clone()
    }

    fun parseMetadata() {
        val stream = inputStream!!
        val imageFormat: ImageFormat = try {
            JsonCodec.detect(stream)
        } catch (ioe: IOException) {
            LogUtil.logError(ioe)
            // An I/O failure during format detection is logged and then surfaced as
            // NullPointerException, leaving every field unchanged.
            throw NullPointerException()
        }

        this.imageFormat = imageFormat

        var dimensions: Pair<Int, Int>? = null
        // WebP sizes are read with WebpUtil, every other format goes through BitmapUtil
        if (imageFormat !== ImageFormats.WEBP_SIMPLE && imageFormat !== ImageFormats.WEBP_LOSSLESS && imageFormat !== ImageFormats.WEBP_EXTENDED && imageFormat !== ImageFormats.WEBP_EXTENDED_WITH_ALPHA && imageFormat !== ImageFormats.WEBP_ANIMATED) {
            // Each read takes a new stream from the getter, so the format detection above does not
            // consume the bytes used here.
            val metaDataStream = inputStream
            val imageMetaData = try {
                BitmapUtil.decodeDimensionsAndColorSpace(metaDataStream!!).also {
                    colorSpace = it.colorSpace
                    val size = it.dimensions
                    if (size != null) {
                        width = size.first
                        height = size.second
                    }
                }
            } finally {
                if (metaDataStream != null) {
                    try {
                        metaDataStream.close()
                    } catch (e: IOException) {
                    }
                }
            }
            dimensions = imageMetaData.dimensions
        } else {
            val webpStream = inputStream
            // Whenever no size is found in either branch, width and height stay -1, so a later
            // ensureMetaDataAvailable parses again.
            if (webpStream != null) {
                val size = WebpUtil.getSize(webpStream)
                dimensions = size
                if (size != null) {
                    width = size.first
                    height = size.second
                }
            }
        }

        if (imageFormat === ImageFormats.JPEG && rotationAngle == DEFAULT_ROTATION_ANGLE) {
            // JPEG orientation is read only when dimensions were found; otherwise rotationAngle
            // stays -1.
            if (dimensions != null) {
                exifOrientation = JfifUtil.getOrientation(inputStream)
                rotationAngle = JfifUtil.getAutoRotateAngleFromOrientation(exifOrientation)
            }
        } else if (imageFormat === ImageFormats.HEIF && rotationAngle == DEFAULT_ROTATION_ANGLE) {
            exifOrientation = HeifExifUtil.getOrientation(inputStream)
            rotationAngle = JfifUtil.getAutoRotateAngleFromOrientation(exifOrientation)
        } else if (rotationAngle == DEFAULT_ROTATION_ANGLE) {
            // no orientation
            rotationAngle = 0
        }
    }

    val isValid: Boolean
        @Synchronized get() = CloseableReference.isValid(reference)

    /** Closes the underlying buffer reference.  */
    override fun close() {
        CloseableReference.closeSafely(reference)
    }

    fun copyMetaDataFrom(encodedImage: EncodedImage) {
        // The source parses its own metadata on demand before its fields are read, so copying from
        // an unparsed but parseable image carries real values rather than the -1 placeholders.
        encodedImage.ensureMetaDataAvailable()
        imageFormat = encodedImage.imageFormat
        encodedImage.ensureMetaDataAvailable()
        width = encodedImage.width
        encodedImage.ensureMetaDataAvailable()
        height = encodedImage.height
        encodedImage.ensureMetaDataAvailable()
        rotationAngle = encodedImage.rotationAngle
        encodedImage.ensureMetaDataAvailable()
        exifOrientation = encodedImage.exifOrientation
        sampleSize = encodedImage.sampleSize
        // Records the source's current byte count, not its fallbackSize.
        fallbackSize = encodedImage.size
        extraInfo = encodedImage.extraInfo
        encodedImage.ensureMetaDataAvailable()
        // this field should be copied when parse metadata is called
        colorSpace = encodedImage.colorSpace
    }

    val inputStream: InputStream?
        get() {
            // Cloning returns null once the reference is invalid, so the getter then yields null
            // instead of throwing.
            val pooledByteBuffer =
                CloseableReference.cloneOrNull(reference)
            if (pooledByteBuffer != null) {
                try {
                    return PooledByteBufferInputStream(pooledByteBuffer.get())
                } finally {
                    pooledByteBuffer.close()
                }
            }
            return null
        }

    val firstBytesAsHexString: String
        /**
         * Returns the first 10 bytes (fewer if the image is smaller) of the encoded image as a string
         * containing the 2-character hex representation of each byte
         */
        get() {
            val ref = CloseableReference.cloneOrNull(reference)
                ?: return ""

            val size = size
            // Reads at most 10 bytes: a 4-byte image gives 8 hex characters and a 100-byte image
            // gives 20.
            val length = 10.coerceAtMost(size)
            val imageBytes = ByteArray(length)
            try {
                ref.get().read(0, imageBytes, 0, length)
            } finally {
                ref.close()
            }
            val sb = StringBuilder(imageBytes.size * 2)
            for (i in imageBytes.indices) {
                // %02X prints each byte as two uppercase hex digits and prints negative bytes as
                // their unsigned value, so -1 becomes FF.
                sb.append(String.format("%02X", imageBytes[i]))
            }
            return sb.toString()
        }

    val size: Int
        get() {
            val ref = reference
            if (ref != null) {
                ref.get()
                return ref.get().size()
            }

            return fallbackSize
        }

    // do not call it if the instance is closed
    fun ensureMetaDataAvailable() {
        // Only width and height are checked, so a parsed image whose rotation stayed -1 is not
        // parsed again here, unlike isMetaDataAvailable, which also requires a rotation.
        if (width < 0 || height < 0) {
            parseMetadata()
        }
    }

    companion object {
        const val DEFAULT_ROTATION_ANGLE: Int = -1

        /** Returns whether the EncodedImage is valid.  */
        @JvmStatic
        fun isValidNullable(encodedImage: EncodedImage?): Boolean {
            return encodedImage != null && encodedImage!!.isValid
        }

        @JvmStatic
        fun isMetaDataAvailable(encodedImage: EncodedImage): Boolean {
            return encodedImage.rotationAngle >= 0 && encodedImage.width >= 0 && encodedImage.height >= 0
        }

        @JvmStatic
        fun copyOf(encodedImage: EncodedImage?): EncodedImage? {
            var clonedImage: EncodedImage? = null
            if (encodedImage != null) {
                // A null source, or a reference that can no longer be cloned, makes copyOf return
                // null.
                val closeableRef = CloseableReference.cloneOrNull(encodedImage.reference)

                if (closeableRef != null) {
                    try {
                        clonedImage = EncodedImage(closeableRef)
                    } catch (e: Throwable) {
                        // If the constructor throws, the temporary clone is closed before
                        // rethrowing, so no reference stays open.
                        closeableRef.close()
                        throw e
                    }
                }
                // The constructor made its own clone, so the temporary one is released here,
                // leaving the new image holding a single reference.
                CloseableReference.closeSafely(closeableRef)
            }

            if (clonedImage != null) {
                clonedImage.copyMetaDataFrom(encodedImage!!)
            }

            return clonedImage
        }

        @JvmStatic
        fun closeQuietly(encodedImage: EncodedImage?) {
            encodedImage?.close()
        }
    }
}
