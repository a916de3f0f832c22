/*
 * Maps account type strings to AccountType values and back as a string-primitive serializer.
 * "user" and "team" resolve to fixed constants, and any other string becomes an OrgKind that
 * carries the raw text.
 */
package ai.misato.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.schema.AccountType
import app.schema.MapConverter
import app.schema.OrgKind
import app.schema.TeamOrgKind
import app.schema.UserAccountType
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object AccountTypeCompanion : KSerializer<AccountType>, MapConverter {
    /**
     * The "team" case uses TeamOrgKind while unknown strings use OrgKind, so an unrecognised type
     * such as "group" decodes as OrgKind("group") instead of failing.
     */
    fun fromValue(value: String): AccountType {
        return when (value) {
            "user" -> UserAccountType.USER
            "team" -> TeamOrgKind.INSTANCE
            else -> OrgKind(value)
        }
    }

    override fun convert(
        map: Map<String, Any?>,
    ): AccountType {
        return fromValue((map as String))
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.AccountType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): AccountType {
        return fromValue(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: AccountType) {
        encoder.encodeString(value.value)
    }

    fun serializer(): KSerializer<AccountType> {
        return AccountType.Companion
    }
}
