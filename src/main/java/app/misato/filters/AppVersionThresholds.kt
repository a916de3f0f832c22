/*
 * Holds two optional threshold version strings; EMPTY has neither set.
 */
package app.misato.filters

data class AppVersionThresholds(
    val immediateUpdateVersion: String?,
    val sevenDayUpdateVersion: String?
) {
    companion object {
        val EMPTY: AppVersionThresholds = AppVersionThresholds(null, null)
    }
}
