/*
 * Holds a from and to integer pair with value equality and prints it as "from-to", formatting each
 * bound with BoundFormatter. lazyValue is a shared 0 to Int.MAX_VALUE instance created on first
 * access.
 */
package app.imaging

import app.format.BoundFormatter

class BytesRange(@JvmField val from: Int, @JvmField val to: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is BytesRange
                && from == other.from
                && to == other.to
    }

    override fun hashCode(): Int {
        // Example: (2, 5) hashes to 2 * 31 + 5 = 67.
        return from * 31 + to
    }

    override fun toString(): String {
        return String.format(null, "%s-%s", BoundFormatter.format(from), BoundFormatter.format(to))
    }

    companion object {

        @JvmField
        val lazyValue = lazy {
            BytesRange(0, Int.MAX_VALUE)
        }
    }
}
