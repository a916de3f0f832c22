/*
 * Converts the kind of content an invitation refers to between its string name and
 * InvitationContentType, acting as a string-kind kotlinx serializer and as a MapConverter. Known
 * names resolve to shared instances, and unknown names are wrapped rather than rejected.
 */
package ai.misato.schema

import app.schema.AlbumOption
import app.schema.CaptureSource2
import app.schema.InvitationContentType
import app.schema.MapConverter
import app.schema.OtherInvitationContentType
import app.schema.SceneInvitationContentType
import app.schema.TeamSource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

class InvitationContentTypeCompanion : KSerializer<InvitationContentType>, MapConverter {
    override fun convert(map: Map<String, Any?>): Any = fromValue(map as String)

    /**
     * Names are compared exactly: "team", "album", "scene" and "capture" give shared instances,
     * and anything else, such as "folder" or "Scene", becomes an OtherInvitationContentType
     * carrying that text.
     */
    fun fromValue(value: String): InvitationContentType = when (value) {
        "team" -> TeamSource.INSTANCE
        "album" -> AlbumOption.INSTANCE
        "scene" -> SceneInvitationContentType.SCENE
        "capture" -> CaptureSource2.INSTANCE
        else -> OtherInvitationContentType(value)
    }
    override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("ai.misato.schema.InvitationContentType", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): InvitationContentType = fromValue(decoder.decodeString())
    /**
     * Writes the value property as a bare string, the same form deserialize expects to read.
     */
    override fun serialize(encoder: Encoder, value: InvitationContentType) { encoder.encodeString(value.value) }
}
