/*
 * Describes how a Gaussian splatting job is configured: frame sampling order, an image size cap,
 * keyframe count and rate, implementation, preset and nested custom options. Every field is
 * nullable. The class provides only the generated serializer and a hand-built descriptor, with no
 * map conversion helpers of its own.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@Serializable
data class GaussianSplattingOptions(
    val sampleOrdering: SampleOrdering?,
    val maxImageDimension: Int?,
    val numKeyframes: Int?,
    val videoKeyframeFPS: Double?,
    val implementation: GaussianSplattingImplementation?,
    val preset: GaussianSplattingPreset?,
    val customOptions: GaussianSplattingCustomOptions?
) {
    companion object {
        @JvmField
        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.GaussianSplattingOptions") {
                // Enum-typed properties (sampleOrdering, implementation, preset) are declared as
                // String elements. customOptions instead reuses the nested type's own descriptor,
                // so its structure is described rather than flattened.
                element<String>("sampleOrdering", isOptional = true)
                element<Int>("maxImageDimension", isOptional = true)
                element<Int>("numKeyframes", isOptional = true)
                element<Double>("videoKeyframeFPS", isOptional = true)
                element<String>("implementation", isOptional = true)
                element<String>("preset", isOptional = true)
                element("customOptions", GaussianSplattingCustomOptions.descriptor, isOptional = true)
            }
    }
}
