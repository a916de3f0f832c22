/*
 * Serializable set of capture settings in which every field is nullable and defaults to null, so
 * callers pass only the settings they want.
 */
package ai.misato.schema

import types.CaptureDetail
import types.FeatureSensitivity
import types.ObjectCaptureDefaults
import types.SampleOrdering
import kotlinx.serialization.Serializable

@Serializable
data class ObjectCaptureOptions(
    val sampleOrdering: SampleOrdering? = null,
    val maxImageDimension: Int? = null,
    val numKeyframes: Int? = null,
    val videoKeyframeFPS: Double? = null,
    val detail: CaptureDetail? = null,
    val objectMasking: Boolean? = null,
    val featureSensitivity: FeatureSensitivity? = null
) {
    /**
     * Shortcut constructor taking four settings: maxImageDimension and videoKeyframeFPS stay null,
     * but featureSensitivity is set to ObjectCaptureDefaults rather than the primary constructor's
     * null default.
     */
    constructor(
        sampleOrdering: SampleOrdering?,
        numKeyframes: Int?,
        detail: CaptureDetail?,
        objectMasking: Boolean?
    ) : this(
        sampleOrdering = sampleOrdering,
        maxImageDimension = null,
        numKeyframes = numKeyframes,
        videoKeyframeFPS = null,
        detail = detail,
        objectMasking = objectMasking,
        featureSensitivity = ObjectCaptureDefaults
    )
}
