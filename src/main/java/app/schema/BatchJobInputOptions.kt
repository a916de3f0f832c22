/*
 * Reads and writes a holder of three optional batch limits with a hand-written serializer kept in
 * the companion object. Encoding writes only the limits that are set, and decoding rebuilds the
 * object from whatever elements the input holds, leaving the rest null. The numeric indices used
 * in both directions are the positions of the elements in the descriptor, so all three places must
 * stay in step.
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

/** Options that change how batch jobs behave, such as limits on images, video length and queue time. */
@Serializable(with = BatchJobInputOptions.Companion::class)
public data class BatchJobInputOptions(
    public val maxImagesSplatFree: Int?,
    public val maxVideoLengthSecondsSplatFree: Int?,
    public val maxQueueTimeFactorSplatPro: Double?,
) {
  public companion object : KSerializer<BatchJobInputOptions> {
    /**
     * All three elements are declared optional, so input may leave out any or all of them; the
     * order of the lines fixes indices 0, 1 and 2 used below.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ai.misato.schema.BatchJobInputOptions") {
          element<Int>("maxImagesSplatFree", isOptional = true)
          element<Int>("maxVideoLengthSecondsSplatFree", isOptional = true)
          element<Double>("maxQueueTimeFactorSplatPro", isOptional = true)
        }

    /**
     * A null limit is skipped rather than written as null, so BatchJobInputOptions(50, null, null)
     * yields a structure holding only index 0, which decodes back to (50, null, null).
     */
    override fun serialize(encoder: Encoder, value: BatchJobInputOptions) {
      encoder.encodeStructure(descriptor) {
        value.maxImagesSplatFree?.let { encodeIntElement(descriptor, 0, it) }
        value.maxVideoLengthSecondsSplatFree?.let { encodeIntElement(descriptor, 1, it) }
        value.maxQueueTimeFactorSplatPro?.let { encodeDoubleElement(descriptor, 2, it) }
      }
    }

    override fun deserialize(decoder: Decoder): BatchJobInputOptions =
        decoder.decodeStructure(descriptor) {
          var maxImagesSplatFree: Int? = null
          var maxVideoLengthSecondsSplatFree: Int? = null
          var maxQueueTimeFactorSplatPro: Double? = null
          while (true) {
            // Elements may arrive in any order; a repeated index overwrites the earlier value, and
            // any index outside 0 to 2 other than DECODE_DONE throws.
            when (val index = decodeElementIndex(descriptor)) {
              0 -> maxImagesSplatFree = decodeIntElement(descriptor, 0)
              1 -> maxVideoLengthSecondsSplatFree = decodeIntElement(descriptor, 1)
              2 -> maxQueueTimeFactorSplatPro = decodeDoubleElement(descriptor, 2)
              CompositeDecoder.DECODE_DONE -> break
              else -> throw SerializationException("Unexpected index $index")
            }
          }
          BatchJobInputOptions(
              maxImagesSplatFree,
              maxVideoLengthSecondsSplatFree,
              maxQueueTimeFactorSplatPro,
          )
        }
  }
}
