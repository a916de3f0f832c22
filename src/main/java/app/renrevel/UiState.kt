/*
 * Two data objects close the sealed interface, so a when over UiState needs no else branch.
 */
package app.renrevel

/** Whether the paywall experiment is running for this user. */
sealed interface UiState

data object ExperimentActive : UiState

data object ExperimentInactive : UiState
