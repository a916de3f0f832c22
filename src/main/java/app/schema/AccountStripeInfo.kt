/*
 * Holds a single required customer string and moves it in and out of kotlinx.serialization through
 * a hand-written serializer in the companion object. The descriptor declares one element at index
 * 0. serialize writes that element by its index. deserialize reads elements by index in a loop
 * until the decoder reports it is done, then builds the object. Both directions depend on index 0
 * meaning customer, so the descriptor and both methods must change together.
 */
package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable(with = AccountStripeInfo.Companion::class)
data class AccountStripeInfo(
    val customer: String
) {
    /**
   * Custom serializer
   */
    companion object : KSerializer<AccountStripeInfo> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.AccountStripeInfo") {
                element<String>("customer")
            }

        override fun serialize(encoder: Encoder, value: AccountStripeInfo) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.customer)
            }
        }

        override fun deserialize(decoder: Decoder): AccountStripeInfo = decoder.decodeStructure(descriptor) {
            var customer: String? = null
            while (true) {
                // Any index other than 0 or DECODE_DONE falls to the else branch and throws,
                // including UNKNOWN_NAME if a decoder returns it.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> customer = decodeStringElement(descriptor, 0)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
            // The required check runs only after the loop. Input with no customer key, such as an
            // empty object, ends the loop at once, leaves customer null and fails here with
            // "Missing field 'customer'".
            AccountStripeInfo(
                customer = customer ?: throw SerializationException("Missing field 'customer'")
            )
        }
    }
}
