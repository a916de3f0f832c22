package ai.misato.schema

import kotlinx.serialization.Serializable

/**
 * {partNumber: _, etag: _} tuple for a successful upload of a single part.
 */
@Serializable
public data class UploadPartTag(
    val partNumber: Int,

    val etag: String,

    )
