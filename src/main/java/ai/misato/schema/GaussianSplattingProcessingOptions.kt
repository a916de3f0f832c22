/*
 * Holds optional settings for a Gaussian splatting processing run; every field defaults to null,
 * so missing keys decode to null.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable
import app.schema.GaussianSplattingImplementation as Implementation
import app.schema.SampleOrdering

@Serializable()
public data class GaussianSplattingProcessingOptions(
    public val sampleOrdering: SampleOrdering? = null,
    public val maxImageDimension: Int? = null,
    public val numKeyframes: Int? = null,
    public val videoKeyframeFPS: Double? = null,
    public val implementation: Implementation? = null,
)
