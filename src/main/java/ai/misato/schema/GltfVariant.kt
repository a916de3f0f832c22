/*
 * Serializable value holding two strings, main and geometry, with no behavior.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class GltfVariant(
    val main: String,
    val geometry: String
)
