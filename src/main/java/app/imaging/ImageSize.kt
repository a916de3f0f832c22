/*
 * Holds a positive width and height pair with value equality and prints it as "WxH", for example
 * "640x480".
 */
package app.imaging

class ImageSize(@JvmField val width: Int, @JvmField val height: Int) {

    /**
     * Both sides must be at least 1; otherwise check throws IllegalStateException, for example for
     * a 0x10 size.
     */
    init {
        check(width > 0)
        check(height > 0)
    }

    override fun equals(other: Any?): Boolean {
        return other === this
                || (other is ImageSize
                && width == other.width
                && height == other.height)
    }

    override fun hashCode(): Int {
        return ((width + 31) * 31) + height
    }

    override fun toString(): String {
        return String.format(null, "%dx%d", width, height)
    }
}
