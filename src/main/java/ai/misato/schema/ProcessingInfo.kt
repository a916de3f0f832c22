/*
 * Serializable record with a single optional crash flag that defaults to null.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class ProcessingInfo(
    val hasCrashedWhileProcessing: Boolean? = null
) {}
