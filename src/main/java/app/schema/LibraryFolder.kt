/*
 * Serializable pairing of a library item type with a Folder. fromMap builds one from a map by
 * running FirebaseDecoder with the generated serializer, and no toMap is defined here.
 */
package app.schema

import ai.misato.schema.Folder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class LibraryFolder(
  val type: LibraryItemType,
  val content: Folder,
) {
  companion object {
      fun fromMap(map: Map<String, Any?>): LibraryFolder = FirebaseDecoder(map).decodeSerializableValue(serializer())

    val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("ai.misato.schema.LibraryFolder") {}
  }
}
