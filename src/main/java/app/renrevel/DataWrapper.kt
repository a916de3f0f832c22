package app.renrevel

/** The paywall experiment's state: whether it was read, whether it is on, and its data. */
data class DataWrapper(
    val isExperimentActive: Boolean,
    val experimentActiveStatus: UiState,
    val data: PaywallExperimentData,
)
