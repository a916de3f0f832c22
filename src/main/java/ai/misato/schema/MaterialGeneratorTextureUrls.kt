/*
 * Serializable group of four required texture strings; decoding fails when any one is missing.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class MaterialGeneratorTextureUrls(
    val albedo: String,
    val normal: String,
    val roughness: String,
    val displacement: String
)
