/*
 * Holds one shared capture as a serializable record of owner, timestamps, visibility, text and
 * tags, asset references as strings, rendering settings and capture statistics. It has no logic:
 * kotlinx.serialization generates its encoder and decoder, and the data class supplies equality,
 * hashing and copy over every property. Its id fulfils Identifiable.
 */
package ai.misato.schema

import common.CaptureDetail
import common.CreatedPlatform
import common.FeatureSensitivity
import common.Identifiable
import common.SampleOrdering
import common.SkyboxType
import common.Visibility
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless id, createdAt, updatedAt, account, name, visibility, thumbnail and glb are
 * present, since they have no default. Any other missing key decodes as null. With the library's
 * default settings, those null defaults are also omitted when encoding.
 */
@Serializable
data class CaptureShare(
    override val id: String,
    val createdAt: Double,
    val createdOnPlatform: CreatedPlatform? = null,
    val publishedAt: Double? = null,
    val updatedAt: Double,
    val account: DeprecatedAccountInfo,
    val name: String,
    val description: String? = null,
    val aiDescription: String? = null,
    val tags: List<String>? = null,
    val aiTags: List<String>? = null,
    val visibility: Visibility,
    val thumbnail: String,
    val videoTrailer: String? = null,
    val glb: String,
    val gltf: GltfModel? = null,
    val placeholderGlb: Boolean? = null,
    val skybox: String? = null,
    val skyboxBasis: String? = null,
    val skyboxType: SkyboxType? = null,
    val splatPly: String? = null,
    val splat: String? = null,
    val optimizedRoomplanJson: String? = null,
    val editedRoomplanJson: String? = null,
    val backgroundColor: String? = null,
    val colorGrading: ColorGradingParameters? = null,
    val scene: CaptureScene? = null,
    val mode: SessionMode? = null,
    val geoData: GeoData? = null,
    val imported: Boolean? = null,
    val drone: Boolean? = null,
    val savable: Boolean? = null,
    val sourceId: String? = null,
    val likes: Int? = null,
    val numKeyframes: Int? = null,
    val videoKeyframeFPS: Double? = null,
    val device: String? = null,
    val detail: CaptureDetail? = null,
    val sampleOrdering: SampleOrdering? = null,
    val objectMasking: Boolean? = null,
    val featureSensitivity: FeatureSensitivity? = null,
    val vertexCount: Int? = null,
    val multistorySplit: Boolean? = null,
    val sessionDuration: Double? = null,
    val processingDuration: Double? = null,
    val downloadSize: Long? = null,
    val frames: String? = null,
    val alignmentTransform: List<Double>? = null
) : Identifiable
