package ai.misato.schema

import kotlinx.serialization.Serializable

/**
 * Both lists are required, and decoding accepts them at any length.
 */
@Serializable
data class BoundingBox(
    val center: List<Double>,
    val halfExtent: List<Double>,
)
