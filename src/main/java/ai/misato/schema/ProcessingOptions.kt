/*
 * Serializable options record with one optional string field that defaults to null.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class ProcessingOptions(
    val unused: String? = null
) {}
