package app.renrevel

import Ed.m0
import app.flow2.FlowMapper

class FlowCollectorLambda(private val paywallRepository:PaywallRepository) {

  suspend fun collectInitialization() = invoke()

  suspend fun collectUpdates() = invoke2()

  private suspend operator fun invoke() {
    // Triggers initialization events each time the mapped state emits true; false values are
    // ignored.
    m0.k(FlowMapper(paywallRepository.initializationMonitor.state, 16)).collect { value ->
      if (value) {
        paywallRepository.statsigEventsCalls.initialize()
      }
    }
  }

  private suspend fun invoke2() {
    // Calls update for every signal, including the replayed latest one when collection starts.
    paywallRepository.updatesMonitor.updatesFlow.collect {
      paywallRepository.statsigEventsCalls.update()
    }
  }
}
