package ai.misato.schema

import app.schema.Admin
import app.schema.Collaborator
import app.schema.Editor
import app.schema.EnterpriseRole
import app.schema.EnterpriseRoleViewer
import app.schema.MapConverter
import app.schema.RoleCustom
import app.utils.SerialDescriptorFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EnterpriseRoleCompanion : KSerializer<EnterpriseRole>, MapConverter<EnterpriseRole> {
    public override fun convert(`value`: kotlin.collections.Map<*, *>): EnterpriseRole =
    fromString((value as kotlin.String))

    /**
     * Four roles are recognized by exact lowercase key. Any other string, such as "Admin" or
     * "owner", is kept as RoleCustom so unknown roles decode without error.
     */
    @JvmStatic
    public fun fromString(`value`: kotlin.String): EnterpriseRole = when (value) {
        "collaborator" -> Collaborator
        "editor" -> Editor
        "viewer" -> EnterpriseRoleViewer
        "admin" -> Admin
        else -> RoleCustom(value)
    }

    public override fun deserialize(decoder: Decoder): EnterpriseRole =
    fromString(decoder.decodeString())

    public override val descriptor: SerialDescriptor
        get() =
    SerialDescriptorFactory.findSerializerByName("ai.misato.schema.EnterpriseRole")

    /**
     * Writes the held string back, custom roles included.
     */
    public override fun serialize(encoder: Encoder, `value`: EnterpriseRole) {
        encoder.encodeString(value.value)
    }

    public fun serializer(): KSerializer<EnterpriseRole> = EnterpriseRole.Companion
}
