package image.request

import android.content.Context
import android.net.Uri

public object ResourceResolver {

    /**
     * Guarded by synchronized(this); ids of 0 for unknown names are cached too, so misses are not
     * looked up again.
     */
    private val resourceIdCache = HashMap<String, Int>()

    public fun resolveResourceId(context: Context, str: String?): Int {
        if (str.isNullOrEmpty()) return 0

        // Resources are assumed to be lowercase with underscore delimiters, so dashes are
        // replaced with underscores. Names that are not numbers are looked up and cached.
        val normalized = str.lowercase().replace("-", "_")

        return try {
            // Numeric strings are used directly as ids, with no lookup.
            normalized.toInt()
        } catch (nfe: NumberFormatException) {
            synchronized(this) {
                resourceIdCache[normalized] ?: run {
                    val resId = context.resources.getIdentifier(normalized, "drawable", context.packageName)
                    resourceIdCache[normalized] = resId
                    resId
                }
            }
        }
    }

    public fun resolveUri(context: Context, str: String?): Uri {
        val resId = resolveResourceId(context, str)
        // Ids of 0 or below give Uri.EMPTY.
        return if (resId > 0) {
            Uri.Builder()
                .scheme("res")
                .path(resId.toString())
                .build()
        } else Uri.EMPTY
    }
}
