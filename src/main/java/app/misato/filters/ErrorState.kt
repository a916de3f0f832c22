/*
 * A version status wrapping a throwable, printed as Error(...) by toString.
 */
package app.misato.filters

data class ErrorState(
    val error: Throwable
) : VersionStatus() {
    override fun toString(): String = "Error(error=$error)"
}
