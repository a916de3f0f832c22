/*
 * Signals the user manager's updates monitor when run is called.
 */
package app.renrevel

class UpdatesLambda(private val statsigUserManager: StatsigUserManager) {

    suspend fun run() = invoke()

    private suspend operator fun invoke() {
      statsigUserManager.updatesMonitor.signal()
  }


}
