/*
 * Serializes account roles, imported here as AccountRole, as single strings for
 * kotlinx.serialization. Decoding routes the string through fromValue, and encoding writes the
 * role's value property, so the wire form is always one string and never a structured object.
 */
package ai.misato.schema

import app.schema.Role as AccountRole
import app.schema.AccountRoleOther
import app.schema.MapConverter
import app.schema.OwnerAccountRole
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object `UnusedAccountRole$Companion` : KSerializer<AccountRole>, MapConverter {
    /**
     * Only the exact text "owner" maps to the shared OwnerAccountRole.OWNER; every other string,
     * including "Owner", is wrapped in a new AccountRoleOther.
     */
    public fun fromValue(value: String): AccountRole = when (value) {
        "owner" -> OwnerAccountRole.OWNER
        else -> AccountRoleOther(value)
    }

    override fun convert(map: Map<String, Any?>): Any = fromValue(map as String)

    override fun deserialize(decoder: Decoder): AccountRole = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.UnusedAccountRole", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        `value`: AccountRole,
    ): Unit = encoder.encodeString(`value`.value)

    /**
     * Get the serializer for [AccountRole].
     */
    public fun serializer(): KSerializer<AccountRole> = AccountRole.Companion
}
