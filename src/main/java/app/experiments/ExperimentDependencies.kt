/*
 * Groups the initialization monitor and paywall repository into one constructor argument.
 */
package app.experiments

import app.renrevel.InitializationMonitor
import app.renrevel.PaywallRepository

class ExperimentDependencies (
    val initializationMonitor: InitializationMonitor,
    val statsigExperiments: PaywallRepository,
)
