/*
 * Serializable upload record with a required type and session string and an optional thumbnail,
 * with the type drawn from UploadInfoTypeOther under a local alias.
 */
package ai.misato.schema

import app.schema.UploadInfoTypeOther as UploadInfoType
import kotlinx.serialization.Serializable

@Serializable
data class DeprecatedSimpleUploadInfo(
    val type: UploadInfoType,
    val session: String,
    val thumbnail: String? = null,
)
