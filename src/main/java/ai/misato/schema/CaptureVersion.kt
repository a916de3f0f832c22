/*
 * Describes one capture version as a serializable record: a required id that satisfies
 * Identifiable, plus optional strings, nested CaptureScene, GltfBundle, MeshInfo and TrailerInfo
 * values, and numeric metrics.
 */
package ai.misato.schema

import common.Identifiable
import kotlinx.serialization.Serializable

/**
 * Every property except id defaults to null, so kotlinx.serialization treats those keys as
 * optional when decoding and leaves any absent one null, while input lacking id fails to decode.
 * Because this is a data class, equals and copy cover all properties.
 */
@Serializable
data class CaptureVersion(
    override val id: String,
    val description: String? = null,
    val scene: CaptureScene? = null,
    val thumbnail: String? = null,
    val videoTrailer: String? = null,
    val session: String? = null,
    val glb: String? = null,
    val rawGlb: String? = null,
    val anchors: String? = null,
    val roomplanJson: String? = null,
    val optimizedRoomplanJson: String? = null,
    val editedRoomplanJson: String? = null,
    val skybox: String? = null,
    val skyboxBasis: String? = null,
    val rawSkybox: String? = null,
    val rawImport: String? = null,
    val splatPly: String? = null,
    val splat: String? = null,
    val rawSplat: String? = null,
    val frames: String? = null,
    val roofScores: String? = null,
    val processingLogs: String? = null,
    val gltf: GltfBundle? = null,
    val meshInfo: MeshInfo? = null,
    val trailerInfo: TrailerInfo? = null,
    val hasAccurateScale: Boolean? = null,
    val numKeyframes: Int? = null,
    val videoKeyframeFPS: Double? = null,
    val sessionDuration: Double? = null,
    val processingDuration: Double? = null,
    val processingVersion: String? = null,
    val downloadSize: Long? = null,
    val rating: Int? = null,
    val feedback: String? = null,
) : Identifiable
