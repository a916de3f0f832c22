package app.schema

import ai.misato.schema.RemeshRequest
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * Serialization is handled by RemeshRequest.Companion. This model has no toMap, unlike its
 * siblings.
 */
@Serializable(with = RemeshRequest.Companion::class)
data class RemeshRequestModel(
    val targetId: String,
    val status: BatchJobStatus,
) {

    /**
     * status prints through BatchJobStatus.toString, not its value string.
     */
    override fun toString(): String = "RemeshRequest(targetId=$targetId, status=$status)"

    companion object {
        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.RemeshRequest") {
            }
    }

}
