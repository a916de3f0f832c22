/*
 * Holds the update gate's value types. VersionStatus says whether this build is supported, and
 * SessionInfo pairs a version with a deadline. AppVersionThresholdState is the stored dismissal,
 * NotSet when none is stored. SessionEvent gives each employee test config its version string.
 */
package app.misato.filters

/** Whether this app version is still supported: SUPPORTED, EXPIRING until a deadline, or UNSUPPORTED. */
sealed class VersionStatus {
    data object Supported : VersionStatus()

    data object Unsupported : VersionStatus()

    /**
     * SUPPORTED and UNSUPPORTED are typed as the base VersionStatus, so callers assigning them get
     * the sealed type rather than the object's own type.
     */
    companion object {
        val SUPPORTED: VersionStatus = Supported
        val UNSUPPORTED: VersionStatus = Unsupported
    }
}

/** A dismissal (or a test config) as the version it applies to and the deadline it runs until. */
data class SessionInfo(val version: Int, val deadline: Long)

/** The stored dismissal of the update gate: Set with its info, or NotSet. */
sealed class AppVersionThresholdState

data object NotSet : AppVersionThresholdState()

/** The employee test configs for the update gate. */
enum class SessionEvent(val version: String) {
    IMMEDIATE("_test_immediate"),
    SEVEN_DAY("_test_seven_day"),
}
