package ai.misato.schema

import kotlinx.serialization.Serializable

/**
 * Every field lacks a default, so decoding fails if any is missing.
 */
@Serializable
data class RenderInfo(
    val fullVertexIndexCount: Int,
    val halfVertexIndexCount: Int,
    val plainVertexCount: Int,
    val texturedVertexCount: Int,
    val baseTextureConsumption: Float,
    val litTextureConsumption: Float
)
