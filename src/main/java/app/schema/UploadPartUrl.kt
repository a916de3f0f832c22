/*
 * Reads one upload part's number and upload URL from a JSON object through the companion
 * serializer; both keys are required.
 */
package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

// ---------------------------------------------------------------------------------------------------------------------
// Schema
// ---------------------------------------------------------------------------------------------------------------------

@Serializable(with = UploadPartUrl.Companion::class)
data class UploadPartUrl(
    val partNumber: Int,
    val uploadUrl: String,
) {

    companion object : KSerializer<UploadPartUrl> {
        /**
         * The descriptor declares no elements; deserialize reads the keys straight from a
         * JsonObject.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.UploadPartUrl") {}

        override fun serialize(encoder: Encoder, value: UploadPartUrl) {
            // no-op
        }

        override fun deserialize(decoder: Decoder): UploadPartUrl {
            val data = decoder.decodeSerializableValue(JsonObject.serializer())
            // The part number comes from the JSON key part, not partNumber, so an object with part
            // 2 gives partNumber = 2. A missing part or uploadUrl makes !! throw
            // NullPointerException.
            return UploadPartUrl(
                partNumber = data.int("part")!!,
                uploadUrl = data.string("uploadUrl")!!,
            )
        }
    }
}
