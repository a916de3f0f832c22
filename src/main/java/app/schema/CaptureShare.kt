/*
 * Describes one shared capture as a serializable record with no methods of its own. It carries the
 * owning account, timestamps, name, tags and visibility, and strings that point to its thumbnail,
 * model, skybox, splat and room-plan data. It also holds processing settings and statistics. Only
 * id, createdAt, updatedAt, account, name, visibility, thumbnail and glb are non-null, so readers
 * must handle every other field being absent.
 */
package app.schema

import ai.misato.schema.SessionMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * Being a data class, equality, hashCode and copy cover every constructor property, including the
 * lists, so two shares with the same id can still differ.
 */
@Serializable
data class CaptureShare(
  override val id: String,
  val createdAt: Double,
  val createdOnPlatform: DevicePlatform?,
  val publishedAt: Double?,
  val updatedAt: Double,
  val account: DeprecatedAccountInfoSurrogate,

  val name: String,
  val description: String?,
  val aiDescription: String?,
  val tags: List<String>?,
  val aiTags: List<String>?,
  val visibility: Visibility,
  val artifacts: TrackedCaptureArtifacts?,

  val thumbnail: String,
  val videoTrailer: String?,
  val glb: String,
  val gltf: GltfModel?,
  val placeholderGlb: Boolean?,

  val skybox: String?,
  val skyboxBasis: String?,
  val skyboxType: SkyboxType?,

  val splatPly: String?,
  val splat: String?,

  val optimizedRoomplanJson: String?,

  val editedRoomplanJson: String?,

  val backgroundColor: String?,
  val colorGrading: ColorGradingParameters?,

  val scene: CaptureScene?,
  val mode: SessionMode?,

  val geoData: GeoData?,

  val imported: Boolean?,
  val drone: Boolean?,

  val savable: Boolean?,

  val sourceId: String?,

  val likes: Int?,

  val numKeyframes: Int?,
  val videoKeyframeFPS: Double?,
  val device: String?,
  val detail: ProcessingOptionsDetail?,
  val sampleOrdering: SampleOrdering?,
  val objectMasking: Boolean?,
  val featureSensitivity: FeatureSensitivity?,

  val vertexCount: Int?,
  val multistorySplit: Boolean?,
  val sessionDuration: Double?,
  val processingDuration: Double?,
  val downloadSize: Long?,
  val frames: String?,

  val alignmentTransform: List<Double>?
): Identifiable {

  companion object {
    /**
     * This descriptor is empty and named outside this package, so it lists none of the properties
     * and is a separate object from the generated serializer's descriptor.
     */
    val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("ai.misato.schema.CaptureShare") {}
  }
}
