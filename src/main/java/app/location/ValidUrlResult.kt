/*
 * A passed URL check holding the parsed Uri; equality, hash and text all derive from that Uri
 * alone.
 */
package app.location

import android.net.Uri

class ValidUrlResult(val uri: Uri) : EnumValuesSupplierOther() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidUrlResult) return false

        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

    override fun toString(): String {
        return "Valid(uri=$uri)"
    }
}
