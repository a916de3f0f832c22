package ai.misato.schema

import app.schema.AccountRole
import app.schema.AccountRoleOther
import app.schema.MapConverter
import app.schema.OwnerAccountRole
import serialization.SerialDescriptorFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for AccountRole registered under the UnusedAccountRole name. Only "owner" has its own
 * object; every other string becomes AccountRoleOther.
 */
public object `UnusedAccountRole$Companion` : KSerializer<AccountRole>, MapConverter {
    public fun fromValue(value: String): AccountRole = when (value) {
        "owner" -> OwnerAccountRole
        else -> AccountRoleOther(value)
    }

    /**
     * The cast to String throws ClassCastException when a real Map is passed.
     */
    override fun convert(map: Map<*, *>): Any = fromValue(map as String)

    override fun deserialize(decoder: Decoder): AccountRole = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor
        get() = SerialDescriptorFactory.createDescriptor("ai.misato.schema.UnusedAccountRole")

    override fun serialize(
        encoder: Encoder,
        `value`: AccountRole,
    ): Unit = encoder.encodeString(`value`.rawValue)

    /**
     * Get the serializer for [AccountRole].
     */
    public fun serializer(): KSerializer<AccountRole> = AccountRole.Companion
}
