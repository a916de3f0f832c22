package app.experiments

import app.renrevel.ExperimentActive
import app.config.ConfigEvent
import app.config.ConfigLoaded
import app.config.PlanLoading
import app.variants.ControlVariant
import app.variants.PaywallAssignment
import app.variants.TestVariant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Wraps a single ExperimentDependencies instance, held as observeExperimentUseCase.
 */
class ExperimentUseCaseHolder(
    val observeExperimentUseCase: ExperimentDependencies,
) : PaywallExperimentObserver {
    /**
     * PlanLoading until the paywall state is first built; then the assignment: enrolled when the
     * experiment's "active" value is set, the test variant when it is true.
     */
    override fun invoke(): Flow<ConfigEvent> =
        observeExperimentUseCase.statsigExperiments.pricingState.map { state ->
            if (state == null) {
                PlanLoading
            } else {
                ConfigLoaded(
                    PaywallAssignment(
                        isEnrolled = state.isExperimentActive,
                        variant = if (state.experimentActiveStatus == ExperimentActive) TestVariant else ControlVariant,
                        paywall = state.data,
                    ),
                )
            }
        }
}
