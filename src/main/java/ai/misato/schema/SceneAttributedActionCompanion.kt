/*
 * Turns a string-keyed map carrying a "type" string into the matching attributed scene action, and
 * writes an action back out as its field map. Both decodeMap and convert go through the static
 * fromMap. fromMap reads the discriminant first, then hands the whole map to that variant's own
 * parser and wraps the result in the variant type. Type strings not in the list are kept as an
 * UnknownVariant holding the raw map instead of failing. Encoding works only with a ValueEncoder,
 * and any other encoder throws.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import kotlinx.serialization.SerializationException
import app.schema.MapConverter
import ai.misato.schema.SceneAttributedActionSerializer as AttributedAction
import ai.misato.schema.`Scene$AttributedSetLayerName$Companion` as SceneAttributedSetLayerNameCompanion
import ai.misato.schema.`Scene$AttributedSetLayerSource$Companion` as SceneAttributedSetLayerSourceCompanion
import ai.misato.schema.`Scene$AttributedSyncBundle$Companion` as SceneAttributedSyncBundleCompanion
import ai.misato.schema.`Scene$AttributedToggleVisibility$Companion` as SceneAttributedToggleVisibilityCompanion
import ai.misato.schema.`Scene$AttributedTransformLayer$Companion` as SceneAttributedTransformLayerCompanion
import ai.misato.schema.`Scene$AttributedUpdateModel$Companion` as SceneAttributedUpdateModelCompanion
import app.schema.AttributedAddLayers
import app.schema.AttributedMoveLayer
import app.schema.AttributedRemoveLayers
import app.schema.UnionSerializer
import app.schema.UnknownSceneAttributedAction as UnknownVariant
import app.schema.ValueEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class SceneAttributedActionCompanion(serialName: String) : UnionSerializer<AttributedAction>(serialName), MapConverter {

  /**
   * The decoder argument is not read, so the result depends only on the map.
   */
  override fun decodeMap(decoder: Decoder, map: Map<String, Any?>): AttributedAction =
    fromMap(map)

  override fun convert(map: Map<String, Any?>): AttributedAction =
    fromMap(map)

  public companion object {
    @JvmStatic
    public fun fromMap(map: Map<String, Any?>): AttributedAction {
      // A missing key, a null value or a non-string such as the number 3 all throw the same
      // exception here, before any variant parser runs.
      val discriminant = map["type"] as? String ?: throw SerializationException("could not find type field")
      // Matching is exact and case-sensitive, so "MOVE_LAYER" reaches the move-layer parser while
      // "move_layer" falls to the else branch. Each parser receives the full map, type key
      // included.
      return when (discriminant) {
        
        "REMOVE_LAYERS" -> AttributedRemoveLayers(SceneAttributedRemoveLayersCompanion.fromMap(map))
        
        "UPDATE_MODEL" -> AttributedAction.AttributedUpdateModel(SceneAttributedUpdateModelCompanion.decode(map))
        
        "SYNC_BUNDLE" -> AttributedAction.AttributedSyncBundle(SceneAttributedSyncBundleCompanion.parseAttributedSyncBundle(map))
        
        "MOVE_LAYER" -> AttributedMoveLayer(SceneAttributedMoveLayerCompanion.fromMap(map))
        
        "ADD_LAYERS" -> AttributedAddLayers(SceneAttributedAddLayersCompanion.fromMap(map))
        
        "TOGGLE_VISIBILITY" -> AttributedAction.AttributedToggleVisibility(SceneAttributedToggleVisibilityCompanion.parseAttributedToggleVisibility(map))
        
        "TRANSFORM_LAYER" -> AttributedAction.AttributedTransformLayer(SceneAttributedTransformLayerCompanion.parseAttributedTransformLayer(map))
        
        "SET_LAYER_NAME" -> AttributedAction.AttributedSetLayerName(SceneAttributedSetLayerNameCompanion.parseAttributedSetLayerName(map))
        
        "SET_LAYER_SOURCE" -> AttributedAction.AttributedSetLayerSource(SceneAttributedSetLayerSourceCompanion.parseAttributedSetLayerSource(map))
        
        "SET_LAYER_LOCKS" -> AttributedAction.AttributedSetLayerLocks(SceneAttributedSetLayerLocksCompanion.fromMap(map))
        
         else -> {
          // catch unknown variants
          UnknownVariant(map)
         }
      }

    }
  }

  override fun serialize(encoder: Encoder, value: AttributedAction) {
    when (encoder) {
      is ValueEncoder -> {
        // The value's whole field map is assigned in one step rather than field by field.
        encoder.value = value.getFieldMap()
      }
      else -> throw SerializationException("AttributedAction only supports FirebaseEncoder")
    }

  }

  /**
   * Returns the companion of the aliased action type, not this instance.
   */
  fun serializer(): KSerializer<AttributedAction> = AttributedAction.Companion

}
