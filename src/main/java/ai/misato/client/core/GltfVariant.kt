/*
 * Serializable holder for a main string and a geometry string, without textures.
 */
package ai.misato.client.core

import kotlinx.serialization.Serializable

@Serializable
data class GltfVariant(val main: String, val geometry: String)
