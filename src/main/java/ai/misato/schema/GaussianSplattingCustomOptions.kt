/*
 * Serializable options where every field defaults to null, so any subset of them may be supplied.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class GaussianSplattingCustomOptions(
    val maxSteps: Int? = null,
    val minSteps: Int? = null,
    val earlyStoppingTheshold: Float? = null,
    val resolutionSchedule: Int? = null,
    val learningRateMultiplier: Float? = null,
)
