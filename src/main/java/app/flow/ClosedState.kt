/*
 * Models the closed data state, which carries its last data and an optional error. Equality and
 * hashing use both fields, so two closes are equal only when their data and error both match.
 */
package app.flow

class ClosedState(val data: Any?, val error: Throwable?) : DataState() {

    override fun value(): Any? {
        return data
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClosedState) return false
        if (data != other.data) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so a close with no data and no error hashes to 0, which keeps
        // hashing consistent with equals.
        var result = data?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Closed(data=$data, error=$error)"
    }
}
