/*
 * Stateless helpers and shared constants for image loading. Each method works only on its
 * arguments.
 */
package app.image

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import app.enums.EnumOrdinals
import app.size.ColorValue
import app.utils.SerialDescriptorFactory
import java.io.Closeable
import okhttp3.Headers

object ImageUtils {

  @JvmField
  val allowedConfigs: Array<Bitmap.Config> = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

  @JvmField
  val hardwareConfig: Bitmap.Config = Bitmap.Config.HARDWARE

  @JvmField
  val emptyHeaders: Headers = Headers.Builder().build()

  @JvmStatic
  fun closeQuietly(closeable: Closeable) {
    try {
      closeable.close()
    }
    catch (e: RuntimeException) {
      // RuntimeExceptions still propagate; only checked exceptions from close are swallowed.
      throw e
    }
    catch (_: Exception) {
      Unit
    }
  }

  @JvmStatic
  fun getMimeType(mimeTypeMap: MimeTypeMap, url: String?): String? {
    if (url == null || url.isBlank()) return null

    var extension = url.substringBefore('#')
    extension = extension.substringBefore('?')
    extension = extension.substringAfterLast('/')
    extension = extension.substringAfterLast('.', "")

    return mimeTypeMap.getMimeTypeFromExtension(extension)
  }

  @JvmStatic
  fun isAndroidAssetUri(value: Uri): Boolean {
    val hit = value.scheme == "file" &&
        value.pathSegments.firstOrNull() == "android_asset"
    return hit
  }

  @JvmStatic
  fun getDimension(value: SerialDescriptorFactory, size: Int): Int {
    // A ColorValue gives its own pixel count. Otherwise ordinal 0 of size maps to Int.MIN_VALUE
    // and ordinal 1 maps to Int.MAX_VALUE, and any other ordinal throws.
    return when (value) {
      is ColorValue -> value.pixels
      else -> when (EnumOrdinals.ordinal(size)) {
        0 -> Int.MIN_VALUE
        1 -> Int.MAX_VALUE
        else -> throw NoWhenBranchMatchedException()
      }
    }
  }
}
