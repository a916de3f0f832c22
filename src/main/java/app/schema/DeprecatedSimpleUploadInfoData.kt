/*
 * Carries an upload's type, session string and optional thumbnail as a serializable value, with a
 * readable toString and a named class descriptor. UploadType is used here under the alias
 * UploadInfoType.
 */
package app.schema

import app.schema.UploadType as UploadInfoType
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class DeprecatedSimpleUploadInfoData(
    val type: UploadInfoType,
    val session: String,
    val thumbnail: String?
) {
    override fun toString(): String =
        "DeprecatedSimpleUploadInfo(type=$type, session=$session, thumbnail=$thumbnail)"

    companion object {
        @JvmField
        val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.DeprecatedSimpleUploadInfo") {}
    }
}
