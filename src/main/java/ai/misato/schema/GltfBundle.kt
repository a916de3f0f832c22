/*
 * Serializable bundle in which raw is required, while textures and current default to null.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
public data class GltfBundle(
    val textures: Map<String, String>? = null,
    val raw: GltfVariant,
    val current: GltfVariant? = null
)
