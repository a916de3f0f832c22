/*
 * Pairs a target id with a batch job status and can only be read from a map through
 * FirebaseDecoder; it has no toMap.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class RemeshRequestModel(
    val targetId: String,
    val status: BatchJobStatus,
) {

    override fun toString(): String = "RemeshRequest(targetId=$targetId, status=$status)"

    companion object {

        fun fromMap(map: Map<String, Any?>): RemeshRequestModel = FirebaseDecoder(map).decodeSerializableValue(serializer())

        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.RemeshRequest") {
            }
    }

}
