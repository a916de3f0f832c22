/*
 * A failed URL check that carries its reason; it equals another exactly when the reasons match.
 */
package app.location

class InvalidUrlResult(val reason: String) : EnumValuesSupplierOther() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvalidUrlResult) return false

        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        return reason.hashCode()
    }

    override fun toString(): String {
        return "Invalid(reason=$reason)"
    }
}
