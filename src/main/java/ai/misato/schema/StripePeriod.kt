/*
 * Serializable length of time: a numeric amount paired with its unit.
 */
package ai.misato.schema

import model.PeriodUnit
import kotlinx.serialization.Serializable

@Serializable
data class StripePeriod(
    val value: Double,
    val unit: PeriodUnit,
)
