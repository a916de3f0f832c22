/*
 * Serializes ActionType as one plain string: encoding writes its rawValue, and decoding reads a
 * string and maps it back through fromValue. Known names map to fixed action-type constants, while
 * any other string becomes an OtherLayerType instead of an error, so unknown types still decode.
 */
package ai.misato.schema

import app.schema.ActionType
import app.schema.AddLayersAction
import app.schema.MapConverter
import app.schema.MoveLayerAction
import app.schema.OtherLayerType
import app.schema.RemoveLayersAction
import app.schema.SetLayerLocksCommandType
import app.schema.SetLayerNameCommandType
import app.schema.SetLayerSourceCommandType
import app.schema.SyncBundleCommandType
import app.schema.ToggleVisibilityType
import app.schema.TransformLayer
import app.schema.UpdateModel
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class `Scene$ActionType$Companion` : KSerializer<ActionType>, MapConverter {
  override fun convert(map: Map<String, Any?>): ActionType = fromValue(map as String)

  /**
   * Unrecognized strings do not throw here, because fromValue wraps them; for example, "FOO"
   * decodes to OtherLayerType("FOO").
   */
  override fun deserialize(decoder: Decoder): ActionType =
    fromValue(decoder.decodeString())

  /**
   * The descriptor is a primitive STRING under the scene ActionType name, which matches the single
   * string that serialize writes.
   */
  override val descriptor: SerialDescriptor
    get() = PrimitiveSerialDescriptor("ai.misato.schema.Scene.ActionType", PrimitiveKind.STRING)

  /**
   * Only rawValue is written, so decoding depends on fromValue to turn that string back into an
   * action type.
   */
  override fun serialize(encoder: Encoder, value: ActionType) {
    encoder.encodeString(value.rawValue)
  }

  fun serializer(): KSerializer<ActionType> = ActionType.Companion

  // Values without a known action type are kept as OtherLayerType.
  fun fromValue(value: String): ActionType = when (value) {
    "ADD_LAYERS" -> AddLayersAction.INSTANCE
    "REMOVE_LAYERS" -> RemoveLayersAction.INSTANCE
    "SET_LAYER_NAME" -> SetLayerNameCommandType.SET_LAYER_NAME
    "SET_LAYER_SOURCE" -> SetLayerSourceCommandType.SET_LAYER_SOURCE
    "MOVE_LAYER" -> MoveLayerAction.INSTANCE
    "UPDATE_MODEL" -> UpdateModel.UPDATE_MODEL
    "SYNC_BUNDLE" -> SyncBundleCommandType.SYNC_BUNDLE
    "TRANSFORM_LAYER" -> TransformLayer.TRANSFORM_LAYER
    "TOGGLE_VISIBILITY" -> ToggleVisibilityType.TOGGLE_VISIBILITY
    "SET_LAYER_LOCKS" -> SetLayerLocksCommandType.SET_LAYER_LOCKS
    else -> OtherLayerType(value)
  }
}
