/*
 * Tracks optional thumbnail and video-trailer stats and converts them to and from maps. toMap
 * nests each present artifact's own toMap output, while fromMap decodes through FirebaseDecoder
 * with the generated serializer.
 */
package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class TrackedSceneArtifacts(
  val thumbnail: ArtifactStats?,
  val videoTrailer: ArtifactStats?,
) {
  fun toMap(): LinkedHashMap<String, Any> {
    val dict = linkedMapOf<String, Any>()
    // Missing artifacts are skipped, so with neither set the result is an empty map.
    thumbnail?.let {
      dict["thumbnail"] = it.toMap()
    }
    videoTrailer?.let {
      dict["videoTrailer"] = it.toMap()
    }
    return dict
  }

  companion object {

      fun fromMap(map: Map<String, Any?>): TrackedSceneArtifacts = FirebaseDecoder(map).decodeSerializableValue(serializer())

    val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("ai.misato.schema.TrackedSceneArtifacts") {}
  }
}
