/*
 * Serializable pairing of a string texture map with a required raw GltfVariant and an optional
 * current one.
 */
package ai.misato.client.core

import kotlinx.serialization.Serializable

@Serializable
data class GltfBundle(
	val textures: Map<String, String>,
	val raw: GltfVariant,
	val current: GltfVariant? = null,
)
