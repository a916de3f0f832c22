/*
 * Keys on the font alone; the hash is the font's hash times 31.
 */
package app.typeface

public data class FontKey(
    val font: Font,
) {
    override fun hashCode(): Int = font.hashCode() * 31

    override fun toString(): String = "Key(font=$font, loaderKey=null)"
}
