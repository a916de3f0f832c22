/*
 * Describes a multipart upload: its id, the size of each part, and the list of part entries, all
 * required.
 */
package ai.misato.schema
import app.schema.UploadPartUrl

import kotlinx.serialization.Serializable

@Serializable()
public data class UploadInfo(
    public val id: String,
    public val partSize: Int,
    public val parts: List<UploadPartUrl>,
)
