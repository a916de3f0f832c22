/*
 * A value key built from font family, weight, style, synthesis and loader cache key.
 */
package app.typeface

public data class TypefaceRequest(
    val fontFamily: FontFamily?,
    val fontWeight: FontWeight,
    val fontStyle: FontStyle,
    val fontSynthesis: FontSynthesis,
    val resourceLoaderCacheKey: Any?,
)
