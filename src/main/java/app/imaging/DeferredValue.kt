/*
 * Wraps an Int with value equality. hashCode and toString also include a constant false defer
 * flag, so 7 prints as "7 defer:false". UNSET uses -1.
 */
package app.imaging

class DeferredValue(@JvmField val value: Int) {

    override fun equals(other: Any?): Boolean {
        return other === this
                || (other is DeferredValue
                && value == other.value)
    }

    override fun hashCode(): Int {
        return ((value.hashCode() + 31) * 31) + false.hashCode()
    }

    override fun toString(): String {
        return String.format(null, "%d defer:%b", value, false)
    }

    companion object {

        @JvmField
        val UNSET = DeferredValue(-1)
    }
}
