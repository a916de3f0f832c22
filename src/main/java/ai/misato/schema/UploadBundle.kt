package ai.misato.schema
import app.schema.UploadPartUrl

import app.schema.Identifiable
import kotlinx.serialization.Serializable

/**
 * Bundle of upload parts.
 */
@Serializable
public data class UploadBundle(
    override val id: String,

    /**
     * List of upload urls for each part.
     */
    val parts: List<UploadPartUrl>,

    ) : Identifiable
