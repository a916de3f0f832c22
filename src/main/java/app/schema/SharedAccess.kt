package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable(with = SharedAccess.Companion::class)
data class SharedAccess(
  val edit: List<Any>,
  val view: List<Any>,
) {
  /**
   * Both keys are always written, even when a list is empty, and each list is stored as the same
   * instance without copying its elements.
   */
  fun toMap(): LinkedHashMap<String, Any> {
    val dict = linkedMapOf<String, Any>()
    dict["edit"] = edit
    dict["view"] = view
    return dict
  }

  companion object: KSerializer<SharedAccess> by requiredApiSerializer(emptyList()) {
    override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("ai.misato.schema.SharedAccess") {}
  }
}
