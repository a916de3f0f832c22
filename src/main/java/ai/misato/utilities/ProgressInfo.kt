/*
 * A snapshot of a transfer's progress; initial, zero of zero, is the state before any bytes
 * arrive.
 */
package ai.misato.utilities

/** Bytes moved so far of a transfer's total (0 while unknown). */
data class ProgressInfo(@JvmField val current: Long, @JvmField val total: Long) {
    companion object {
        val initial = ProgressInfo(0, 0)
    }
}
