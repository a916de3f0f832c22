/*
 * A threshold state holding a stored SessionInfo, printed as Set(...).
 */
package app.misato.filters

data class SetState(
    val info: SessionInfo
) : AppVersionThresholdState() {
    override fun toString(): String = "Set(info=$info)"
}
