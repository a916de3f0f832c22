package ai.misato.schema

import common.Identifiable
import common.UploadInfoType
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializing parts requires a contextual serializer for Any registered in the module.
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
