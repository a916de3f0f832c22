package ai.misato.schema

import kotlinx.serialization.Serializable

/**
 * Both values are required; decoding fails if either key is absent.
 */
@Serializable
data class Heading(
    val trueHeading: Double,
    val headingAccuracy: Double
)
