/*
 * Converts enterprise role strings into EnterpriseRole variants and back, acting as both kotlinx
 * serializer and MapConverter. The decode paths end in fromString, and serialize writes the
 * variant's value.
 */
package ai.misato.schema

import app.schema.Admin
import app.schema.Collaborator
import app.schema.Editor
import app.schema.EnterpriseRole
import app.schema.EnterpriseRoleViewer
import app.schema.MapConverter
import app.schema.RoleCustom
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EnterpriseRoleCompanion : KSerializer<EnterpriseRole>, MapConverter {
    public override fun convert(`value`: Map<String, Any?>): EnterpriseRole =
    fromString((value as kotlin.String))

    /**
     * Four roles, "collaborator", "editor", "viewer" and "admin", map to shared instances; any
     * other string, such as "owner", is wrapped in a new RoleCustom, so an unrecognised role
     * survives decoding instead of throwing.
     */
    @JvmStatic
    public fun fromString(`value`: kotlin.String): EnterpriseRole = when (value) {
        "collaborator" -> Collaborator.INSTANCE
        "editor" -> Editor.INSTANCE
        "viewer" -> EnterpriseRoleViewer.INSTANCE
        "admin" -> Admin.INSTANCE
        else -> RoleCustom(value)
    }

    public override fun deserialize(decoder: Decoder): EnterpriseRole =
    fromString(decoder.decodeString())

    public override val descriptor: SerialDescriptor
        get() =
    PrimitiveSerialDescriptor("ai.misato.schema.EnterpriseRole", PrimitiveKind.STRING)

    public override fun serialize(encoder: Encoder, `value`: EnterpriseRole) {
        encoder.encodeString(value.value)
    }

    /**
     * Returns the EnterpriseRole companion instead of this object.
     */
    public fun serializer(): KSerializer<EnterpriseRole> = EnterpriseRole.Companion
}
