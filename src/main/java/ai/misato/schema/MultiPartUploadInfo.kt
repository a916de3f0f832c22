/*
 * Holds a serializable multipart upload description that is identified by id.
 */
package ai.misato.schema

import app.schema.Identifiable
import app.schema.UploadType as UploadInfoType
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each element of parts is serialized contextually, so it needs a serializer found in the
 * serializers module at run time.
 */
@Serializable
data class MultiPartUploadInfo(
    @SerialName("id")
    override val id: String,

    @SerialName("type")
    val type: UploadInfoType,

    val partSize: Int,
    val parts: List<@Contextual Any>
) : Identifiable
