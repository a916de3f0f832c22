/*
 * Maps enterprise add-on strings to EnterpriseAddOnType variants and back for kotlinx
 * serialization and map conversion. It decodes through fromString and encodes the variant's value
 * as a string.
 */
package ai.misato.schema

import app.schema.AuthMethodApi
import app.schema.AuthMethodSso
import app.schema.EnterpriseAddOnCustom
import app.schema.EnterpriseAddOnType
import app.schema.MapConverter
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EnterpriseAddOnTypeCompanion : KSerializer<EnterpriseAddOnType>, MapConverter {
  public override fun convert(`value`: Map<String, Any?>): EnterpriseAddOnType =
  fromString((value as kotlin.String))

  /**
   * "api" and "sso" return shared instances; any other text, including "API" or an empty string,
   * becomes a new EnterpriseAddOnCustom with that text, so unknown add-ons are carried through
   * rather than refused.
   */
  @JvmStatic
  public fun fromString(`value`: kotlin.String): EnterpriseAddOnType = when (value) {
    "api" -> AuthMethodApi.instance
    "sso" -> AuthMethodSso.instance
    else -> EnterpriseAddOnCustom(value)
  }

  public override fun deserialize(decoder: Decoder): EnterpriseAddOnType =
  fromString(decoder.decodeString())

  public override val descriptor: SerialDescriptor
    get() =
  PrimitiveSerialDescriptor("ai.misato.schema.EnterpriseAddOnType", PrimitiveKind.STRING)

  public override fun serialize(encoder: Encoder, `value`: EnterpriseAddOnType) {
    encoder.encodeString(value.value)
  }

  public fun serializer(): KSerializer<EnterpriseAddOnType> = EnterpriseAddOnType.Companion
}
