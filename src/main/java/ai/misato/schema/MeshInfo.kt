/*
 * Holds mesh statistics that are carried through serialized data: vertex and face counts, surface
 * areas by axis direction, bounding box, an alignment transform and georeference values.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input that lacks any key, and the lengths
 * of the lists are never checked.
 */
@Serializable
data class MeshInfo(
    val vertexCount: Int? = null,
    val faceCount: Int? = null,
    val horizontalUpArea: Float? = null,
    val yMinusArea: Float? = null,
    val xPlusArea: Float? = null,
    val xMinusArea: Float? = null,
    val zPlusArea: Float? = null,
    val zMinusArea: Float? = null,
    val totalArea: Float? = null,
    val bboxSize: List<Float>? = null,
    val bboxCenter: List<Float>? = null,
    val alignmentTransform: List<Float>? = null,
    val yAlignmentRotation: Float? = null,
    val georeferenceLatitude: Double? = null,
    val georeferenceLongitude: Double? = null,
    val georeferenceAltitude: Float? = null,
    val georeferenceRotation: Float? = null,
    val multistorySplit: Boolean? = null,
)
