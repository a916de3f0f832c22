/*
 * A single-method contract that yields the paywall experiment's config events as a flow.
 */
package app.experiments

import app.config.ConfigEvent
import kotlinx.coroutines.flow.Flow

/** Observes the user's assignment in the paywall experiment (a ConfigLoaded PaywallAssignment once known). */
fun interface PaywallExperimentObserver {
    operator fun invoke(): Flow<ConfigEvent>
}
