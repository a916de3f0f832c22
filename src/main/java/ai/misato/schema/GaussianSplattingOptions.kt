/*
 * Carries optional settings as a kotlinx serializable value, combining types from the types
 * package, numeric limits and a nested GaussianSplattingCustomOptions value.
 */
package ai.misato.schema

import types.GaussianSplattingImplementation
import types.GaussianSplattingPreset
import types.SampleOrdering
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a caller may set only the options it needs.
 */
@Serializable
data class GaussianSplattingOptions(
    val sampleOrdering: SampleOrdering? = null,
    val maxImageDimension: Int? = null,
    val numKeyframes: Int? = null,
    val videoKeyframeFPS: Double? = null,
    val implementation: GaussianSplattingImplementation? = null,
    val preset: GaussianSplattingPreset? = null,
    val customOptions: GaussianSplattingCustomOptions? = null,
)
