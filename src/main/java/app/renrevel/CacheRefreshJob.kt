/*
 * Asks Statsig to refresh its cache and then signals the refresher's updates monitor. The signal
 * comes from either callback, directly if neither callback fired within 500 ms, or on the
 * refresher's scope if the call throws.
 */
package app.renrevel

import com.statsig.androidsdk.IStatsigCallback
import com.statsig.androidsdk.Statsig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CacheRefreshJob(private val cacheRefresher: StatsigCacheRefresher) {

  suspend fun run() = invoke()

  private suspend operator fun invoke() {
    try {
      var cacheUpdateCalled = false
      Statsig.refreshCacheAsync(
        object : IStatsigCallback {
          override fun onStatsigInitialize() {
            cacheUpdateCalled = true
            cacheRefresher.scope.launch { cacheRefresher.updatesMonitor.signal() }
          }

          override fun onStatsigUpdateUser() {
            cacheUpdateCalled = true
            cacheRefresher.scope.launch { cacheRefresher.updatesMonitor.signal() }
          }
        }
      )
      // The wait gives the callbacks time to set the flag; a callback that arrives after the check
      // still signals again.
      delay(500L)

      // Signal directly when neither callback has fired during the wait.
      if (!cacheUpdateCalled) {
        cacheRefresher.updatesMonitor.signal()
      }
    } catch (e: Exception) {
      cacheRefresher.scope.launch { cacheRefresher.updatesMonitor.signal() }
    }
  }
}
