/*
 * Serializable model that needs main and geometry strings and has an optional textures map.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
public data class GltfModel(
    val main: String,
    val geometry: String,
    val textures: Map<String, String>? = null
)
