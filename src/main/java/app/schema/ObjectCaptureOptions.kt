/*
 * Groups optional settings for processing an object capture, such as sample ordering, image size
 * limit, keyframe count and rate, detail level, masking and feature sensitivity. Unlike the other
 * models, it has no toMap or fromMap.
 */
package app.schema

import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.Serializable

@Serializable
public data class ObjectCaptureOptions(
    public val sampleOrdering: SampleOrdering?,
    public val maxImageDimension: Int?,
    public val numKeyframes: Int?,
    public val videoKeyframeFPS: Double?,
    public val detail: ProcessingOptionsDetail?,
    public val objectMasking: Boolean?,
    public val featureSensitivity: FeatureSensitivity?
) {
    public companion object {
        /**
         * The descriptor is built with a name and no declared elements.
         */
        public val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.ObjectCaptureOptions") {
        }
    }
}
