/*
 * Serializable record whose two fields default to null, so either may be absent when decoded.
 */
package ai.misato.schema

import mesh.MeshType
import kotlinx.serialization.Serializable

@Serializable
data class CaptureScene(
    val initialCameraTransform: List<Double>? = null,
    val activeMeshType: MeshType? = null,
)
