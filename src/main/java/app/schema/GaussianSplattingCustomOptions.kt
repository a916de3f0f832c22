/*
 * Bundles five tuning values, all optional, that a caller may supply for a Gaussian splatting run.
 * toMap turns it into an ordered plain map holding only the values that were set. The companion
 * object is its kotlinx.serialization serializer, built on a hand-written descriptor.
 */
package app.schema

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable(with = GaussianSplattingCustomOptions.Companion::class)
data class GaussianSplattingCustomOptions constructor(
    val maxSteps: Int? = null,
    val minSteps: Int? = null,
    val earlyStoppingTheshold: Float? = null,
    val resolutionSchedule: Int? = null,
    val learningRateMultiplier: Float? = null
) {

    /**
     * Only null is skipped, so zero values stay in the map. For example,
     * GaussianSplattingCustomOptions(maxSteps = 3000, minSteps = 0) maps to maxSteps 3000 and
     * minSteps 0. Built with no arguments at all, it yields an empty map.
     */
    fun toMap() : LinkedHashMap<String, Any> = LinkedHashMap<String, Any>().apply {
        if (this@GaussianSplattingCustomOptions.maxSteps != null) put("maxSteps", this@GaussianSplattingCustomOptions.maxSteps)
        if (this@GaussianSplattingCustomOptions.minSteps != null) put("minSteps", this@GaussianSplattingCustomOptions.minSteps)
        // The key is spelled exactly like the property and the descriptor element, so all three
        // must change together.
        if (this@GaussianSplattingCustomOptions.earlyStoppingTheshold != null) put("earlyStoppingTheshold", this@GaussianSplattingCustomOptions.earlyStoppingTheshold)
        if (this@GaussianSplattingCustomOptions.resolutionSchedule != null) put("resolutionSchedule", this@GaussianSplattingCustomOptions.resolutionSchedule)
        if (this@GaussianSplattingCustomOptions.learningRateMultiplier != null) put("learningRateMultiplier", this@GaussianSplattingCustomOptions.learningRateMultiplier)
    }

    @OptIn(ExperimentalSerializationApi::class)
    @Serializer(forClass = GaussianSplattingCustomOptions::class)
    companion object : KSerializer<GaussianSplattingCustomOptions> {
        /**
         * Every element is optional, matching the constructor where every parameter defaults to
         * null. Order follows the constructor.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.GaussianSplattingCustomOptions") {
            element("maxSteps", Int.serializer().descriptor, isOptional = true)
            element("minSteps", Int.serializer().descriptor, isOptional = true)
            element("earlyStoppingTheshold", Float.serializer().descriptor, isOptional = true)
            element("resolutionSchedule", Int.serializer().descriptor, isOptional = true)
            element("learningRateMultiplier", Float.serializer().descriptor, isOptional = true)
        }
    }
}
