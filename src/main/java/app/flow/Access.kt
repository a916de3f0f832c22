/*
 * Holds small, independent helpers that share no state. They test flow and service values: whether
 * a data state is open, fetch status, cache item type, service shutdown, whether a config event
 * ends a fetch, and a pair's flag. Other helpers log a remote config fetch failure, save two
 * threshold keys through an analytics logger, and map a user account to profile info.
 */
package app.flow

import status.FetchStatus
import analytics.AnalyticsLogger
import app.compose.ServiceState
import app.coroutines.CacheItem
import app.coroutines.CaptureSyncActive
import app.misato.filters.ThresholdRepository
import app.schema.AccountProfileInfo
import app.schema.UserAccount
import profile.ConfigEvent
import profile.ProfileFetchError
import profile.ProfileFetched
import android.util.Log

class Access {

    fun isOpen(state: DataState): Boolean = when (state) {
        is OpenState -> true
        is ClosedState -> {
            // A closed state with an error rethrows it; a clean close counts as not open.
            state.error?.let { throw it }
            false
        }
    }

    fun logFetchError(message: String) {
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: $message")
    }

    fun isNotStart(status: FetchStatus): Boolean {
        return status != FetchStatus.START
    }

    fun isNotMyScenes(type: CacheItem): Boolean {
        return type !is CaptureSyncActive
    }

    fun isShutDown(state: ServiceState): Boolean {
        return state == ServiceState.ShutDown
    }

    /**
     * Both the fetched and the failed event count as terminal, so either outcome ends the fetch.
     */
    fun isConfigTerminal(event: ConfigEvent): Boolean {
        return event is ProfileFetched || event is ProfileFetchError
    }

    /**
     * The first element is ignored; the result is true only when the Boolean half is false.
     */
    fun isPairFlagUnset(item: Pair<Any?, Boolean>): Boolean {
        return !item.second
    }

    fun isPairFlagUnsetCopy(item: Pair<Any?, Boolean>): Boolean {
        return !item.second
    }

    /**
     * The acknowledged key is saved before the scheduled key, and the repository instance is
     * looked up again for each key.
     */
    fun saveDismissalKeys(editor: AnalyticsLogger) {
        editor.save(ThresholdRepository.getInstance().SCAN_LIMIT_ACKNOWLEDGED_KEY)
        editor.save(ThresholdRepository.getInstance().SHOW_THRESHOLD_SCHEDULED_KEY)
    }

    fun toAccountProfileInfo(account: UserAccount): AccountProfileInfo {
        // The sixth profile field has no counterpart on the account, so it is always null.
        return AccountProfileInfo(account.userId, account.accountId, account.username, account.email, account.avatarUrl, null, account.extras)
    }
}
