/*
 * Carries four optional snapping flags and moves them between an object, a map of only the set
 * flags and any kotlinx.serialization format. Every flag is nullable, so null means unset and is
 * dropped both from the map and from the encoded form, while an empty input decodes to all nulls.
 * Indices 0 to 3 follow the descriptor order.
 */
package app.schema

import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The companion object below is the serializer, so a new flag needs a descriptor element, an
 * encode line and a decode branch with matching index.
 */
@Serializable(with = MeasureSnapSettings.Companion::class)
public data class MeasureSnapSettings(
    public val snapToWorld: Boolean?,
    public val snapToPlane: Boolean?,
    public val snapToAngles: Boolean?,
    public val snapToCorners: Boolean?,
) {
  /** Convert an object into a map that has kotlin primitive values. */
  public fun toMap(): LinkedHashMap<String, Any> {
    // Example: MeasureSnapSettings(true, null, false, null) gives {snapToWorld=true,
    // snapToAngles=false}; a flag set to false is still kept, since only null is skipped.
    val map = LinkedHashMap<String, Any>()

    if (snapToWorld != null) map["snapToWorld"] = snapToWorld
    if (snapToPlane != null) map["snapToPlane"] = snapToPlane
    if (snapToAngles != null) map["snapToAngles"] = snapToAngles
    if (snapToCorners != null) map["snapToCorners"] = snapToCorners

    return map
  }

  public companion object : KSerializer<MeasureSnapSettings> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ai.misato.schema.MeasureSnapSettings") {
          element<Boolean>("snapToWorld", isOptional = true)
          element<Boolean>("snapToPlane", isOptional = true)
          element<Boolean>("snapToAngles", isOptional = true)
          element<Boolean>("snapToCorners", isOptional = true)
        }

    /**
     * The same example encodes just indices 0 and 2, so false and absent stay distinct after a
     * round trip.
     */
    override fun serialize(encoder: Encoder, value: MeasureSnapSettings) {
      encoder.encodeStructure(descriptor) {
        value.snapToWorld?.let { encodeBooleanElement(descriptor, 0, it) }
        value.snapToPlane?.let { encodeBooleanElement(descriptor, 1, it) }
        value.snapToAngles?.let { encodeBooleanElement(descriptor, 2, it) }
        value.snapToCorners?.let { encodeBooleanElement(descriptor, 3, it) }
      }
    }

    override fun deserialize(decoder: Decoder): MeasureSnapSettings =
        decoder.decodeStructure(descriptor) {
          var snapToWorld: Boolean? = null
          var snapToPlane: Boolean? = null
          var snapToAngles: Boolean? = null
          var snapToCorners: Boolean? = null
          // Any index not 0 to 3 other than DECODE_DONE throws, and a repeated index keeps its
          // last value.
          while (true) {
            when (val index = decodeElementIndex(descriptor)) {
              0 -> snapToWorld = decodeBooleanElement(descriptor, 0)
              1 -> snapToPlane = decodeBooleanElement(descriptor, 1)
              2 -> snapToAngles = decodeBooleanElement(descriptor, 2)
              3 -> snapToCorners = decodeBooleanElement(descriptor, 3)
              CompositeDecoder.DECODE_DONE -> break
              else -> throw SerializationException("Unexpected index $index")
            }
          }
          // No flag is required, so decoding never fails for missing elements.
          MeasureSnapSettings(snapToWorld, snapToPlane, snapToAngles, snapToCorners)
        }
  }
}
