/*
 * Serializable holder for main and geometry strings plus a string-keyed texture map.
 */
package ai.misato.client.core

import kotlinx.serialization.Serializable

@Serializable
data class GltfModel(val main: String, val geometry: String, val textures: Map<String, String>)
