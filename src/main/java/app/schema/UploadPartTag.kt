/*
 * Reads one upload part's number and etag from a JSON object through the companion serializer;
 * both keys are required.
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

@Serializable(with = UploadPartTag.Companion::class)
data class UploadPartTag(
    val partNumber: Int,
    val etag: String,
) {

    companion object : KSerializer<UploadPartTag> {
        /**
         * The descriptor declares no elements; deserialize reads the keys straight from a
         * JsonObject.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.UploadPartTag") {}

        override fun serialize(encoder: Encoder, value: UploadPartTag) {
            // no-op
        }

        override fun deserialize(decoder: Decoder): UploadPartTag {
            val data = decoder.decodeSerializableValue(JsonObject.serializer())
            // The part number comes from the JSON key part, not partNumber, so an object with part
            // 3 gives partNumber = 3. A missing part or etag makes !! throw NullPointerException.
            return UploadPartTag(
                partNumber = data.int("part")!!,
                etag = data.string("etag")!!,
            )
        }
    }
}
