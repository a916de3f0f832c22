/*
 * Converts edit and view lists to and from a map. toMap writes both under fixed keys, and fromMap
 * decodes through FirebaseDecoder.
 */
package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class SharedAccess(
  val edit: List<String>,
  val view: List<String>,
) {
  fun toMap(): LinkedHashMap<String, Any> {
    val dict = linkedMapOf<String, Any>()
    // Both keys are always written, even for empty lists, and the lists go in as the same objects.
    dict["edit"] = edit
    dict["view"] = view
    return dict
  }

  companion object {

      fun fromMap(map: Map<String, Any?>): SharedAccess = FirebaseDecoder(map).decodeSerializableValue(serializer())

    val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("ai.misato.schema.SharedAccess") {}
  }
}
