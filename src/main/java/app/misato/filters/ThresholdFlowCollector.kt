package app.misato.filters

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Emits exactly one status, or an ErrorState if any step throws.
 */
fun SnoozeController.thresholdStatus(initialState: AppVersionThresholdState?): Flow<VersionStatus> = flow {
    val currentTime = System.currentTimeMillis()
    // The status is worked out first and emitted after, so a downstream that stops collecting
    // (first(), a newer state) is not taken for a failure.
    val status = runCatching {
        when (val state = initialState) {
            is NotSet -> {
                val threshold = repository.fetchThresholdVersion()
                // Without a stored state, the seven-day test config stands in for one expiring in a week
                val newState = when (repository.testConfig.first()) {
                    SessionEvent.SEVEN_DAY -> {
                        SetState(SessionInfo(threshold, currentTime + TimeUnit.DAYS.toMillis(7)))
                    }
                    else -> SetState(SessionInfo(-1, 0L))
                }
                // The client version is fixed at 930, so fallback thresholds of 930 are met and
                // 931 are not.
                val versionStatus = resolveState(
                    state = newState,
                    clientVersion = 930,
                    minVersion = threshold,
                    now = currentTime
                )
                versionStatus
            }
            else -> {
                // Any state that is not a SetState throws here and is emitted as an ErrorState.
                val threshold = repository.fetchThresholdVersion()
                val versionStatus = resolveState(
                    state = state as SetState,
                    clientVersion = 930,
                    minVersion = threshold,
                    now = currentTime
                )
                versionStatus
            }
        }
    }.getOrElse { e -> ErrorState(e) }
    emit(status)
}
