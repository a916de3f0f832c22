/*
 * Groups the Statsig API with the initialization and updates monitors.
 */
package app.renrevel

class StatsigDependencies(
  val statsigApi: StatsigApi,
  val initializationMonitor: InitializationMonitor,
  val updatesMonitor: UpdatesMonitor,
)
