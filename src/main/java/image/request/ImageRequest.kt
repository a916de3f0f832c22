package image.request

import android.content.Context
import android.net.Uri
import cache.CacheControl
import java.util.Objects

public class ImageRequest constructor(
    context: Context,
    public val url: String?,
    scale: Double = 0.0,
    density: Double = 0.0,
    public val cacheControl: CacheControl = CacheControl.DEFAULT,
) {
    public val uri: Uri
    private var isResource: Boolean = false
    /**
     * Both factors default to 0.0, so pixelScale stays 0.0 unless both are given; scale 2.0 and
     * density 1.5 give 3.0.
     */
    public val pixelScale: Double = scale * density

    init {
        // Parse the URI if possible
        uri = try {
            // Uri.parse throws NullPointerException for a null url, which the catch below routes
            // to resource lookup.
            val parsedUri = Uri.parse(url)

            if (parsedUri.scheme == null) {
                // Here we have a string without a scheme. We will handle it just by treating it
                // as a resource identifier.
                isResource = true
                ResourceResolver.resolveUri(context, url)
            } else {
                // Here we have a valid URI with a scheme (Any scheme would do).
                isResource = false
                parsedUri
            }
        } catch (e: NullPointerException) {
            // Here we have a null string. This should be treated exactly like a resource.
            isResource = true
            ResourceResolver.resolveUri(context, url)
        }
    }

    override fun equals(other: Any?): Boolean =
        when {
            other === this -> true
            else -> other?.javaClass == javaClass && (other as ImageRequest).let {
                // compareTo treats NaN as equal to NaN, matching the boxed Double used by
                // hashCode.
                it.pixelScale.compareTo(pixelScale) == 0 &&
                        it.isResource == isResource &&
                        it.uri == uri &&
                        it.url == url &&
                        it.cacheControl == cacheControl
            }
        }

    override fun hashCode(): Int = Objects.hash(
        uri,
        url,
        pixelScale,
        isResource,
        cacheControl,
    )
}
