/*
 * Bridges the repository's monitors to Statsig event calls: one collector calls initialize when
 * the initialization flag turns true, the other calls update for every signal.
 */
package app.renrevel

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class FlowCollectorLambda(private val paywallRepository:PaywallRepository) {

  suspend fun collectInitialization() = invoke()

  suspend fun collectUpdates() = invoke2()

  private suspend operator fun invoke() {
    // distinctUntilChanged makes repeated true values in a row initialize only once.
    paywallRepository.initializationMonitor.isInitialized.distinctUntilChanged().collect { value ->
      if (value) {
        paywallRepository.statsigEventsCalls.initialize()
      }
    }
  }

  private suspend fun invoke2() {
    paywallRepository.updatesMonitor.updatesFlow.collect {
      paywallRepository.statsigEventsCalls.update()
    }
  }
}
