/*
 * Decodes account records from field maps into AccountSerializerHolder subtypes and encodes them
 * back to maps. Decoding through either decodeMap or convert always reaches fromMap, which
 * dispatches on the map's type. Encoding works only with a ValueEncoder.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.schema.MapConverter
import app.schema.UnionSerializer
import app.schema.UnknownMapWrapper
import app.schema.UserAccount
import app.schema.ValueEncoder

class AccountCompanion(serialName: String) : UnionSerializer<AccountSerializerHolder>(serialName), MapConverter {
    // The "type" field selects the account subtype; unknown types keep the raw map.
    fun fromMap(map: Map<String, Any?>): AccountSerializerHolder {
        // A missing or non-string type field throws SerializationException. For example, {"type":
        // "team"} goes through OrgAccount.fromMap and is wrapped in AccountOrg.
        when (map["type"] as? String ?: throw SerializationException("could not find type field")) {
            "user" -> {
                val userAccount = UserAccount.fromMap(map)
                return AccountUser(userAccount)
            }
            "team" -> {
                val orgAccount = OrgAccount.fromMap(map)
                return AccountOrg(orgAccount)
            }
            else -> {
                return UnknownMapWrapper(map)
            }
        }
    }

    override fun convert(
        map: Map<String, Any?>,
    ): AccountSerializerHolder {
        return fromMap(map)
    }

    /**
     * The decoder argument is not used; only the map that has already been decoded matters.
     */
    override fun decodeMap(
        decoder: Decoder,
        map: Map<String, Any?>,
    ): AccountSerializerHolder {
        return fromMap(map)
    }

    override fun serialize(encoder: Encoder, value: AccountSerializerHolder) {
        // Any encoder that is not a ValueEncoder throws. A ValueEncoder receives the holder's
        // field map as its value.
        when (encoder) {
            is ValueEncoder -> {
                encoder.value = value.getFieldMap()
            }
            else -> {
                throw SerializationException("Account only supports FirebaseEncoder")
            }
        }
    }

    fun serializer(): KSerializer<AccountSerializerHolder> {
        return AccountSerializerHolder.Companion
    }
}
