package app.experiments

/**
 * Wraps a single ExperimentDependencies instance, held as observeExperimentUseCase.
 */
class ExperimentUseCaseHolder(
    val observeExperimentUseCase: ExperimentDependencies,
)
