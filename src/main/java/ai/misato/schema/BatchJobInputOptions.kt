/*
 * Serializable batch job limits; each field is nullable and defaults to null, so decoding accepts
 * input that leaves any of them out.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class BatchJobInputOptions(
    val maxImagesSplatFree: Int? = null,
    val maxVideoLengthSecondsSplatFree: Int? = null,
    val maxQueueTimeFactorSplatPro: Double? = null,
)
