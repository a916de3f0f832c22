package ai.misato.schema

import kotlinx.serialization.Serializable

/**
 * Upload url for a specific part number of a file uploaded in parts.
 */
@Serializable
public data class UploadPartUrl(
    val partNumber: Int,

    val uploadUrl: String,
)
