/*
 * A version status carrying the SessionInfo whose deadline has not yet passed.
 */
package app.misato.filters

data class ExpiringState(
    val info: SessionInfo
) : VersionStatus() {
    override fun toString(): String = "Expiring(info=$info)"
}
