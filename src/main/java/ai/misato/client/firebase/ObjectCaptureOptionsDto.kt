package ai.misato.client.firebase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The processing options that the capture-process call sends (ObjectCaptureOptions, values as sent), each null when not chosen. */
@Serializable
@SerialName("ai.misato.client.firebase.PolyFirebaseClient.ObjectCaptureOptionsDto")
internal data class ObjectCaptureOptionsDto(
    val sampleOrdering: String?,
    val maxImageDimension: Int?,
    val numKeyframes: Int?,
    val videoKeyframeFPS: Double?,
    val detail: String?,
    val objectMasking: Boolean?,
    val featureSensitivity: String?,
)
