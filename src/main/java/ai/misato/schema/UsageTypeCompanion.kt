/*
 * Converts usage-type strings to UsageType objects and back for kotlinx.serialization, treating
 * each value as a single string. Decoding goes through fromValue, and encoding writes the value
 * property.
 */
package ai.misato.schema

import app.schema.Education
import app.schema.MapConverter
import app.schema.OrganizationTypeBusiness
import app.schema.Personal
import app.schema.UsageType
import app.schema.UsageTypeCustom
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object `UsageType$Companion` : KSerializer<UsageType>, MapConverter {
    /**
     * "business", "education" and "personal" map to shared instances; any other text, e.g.
     * "government", is held in a new UsageTypeCustom, so decoding does not throw.
     */
    public fun fromValue(value: String): UsageType = when (value) {
        "business" -> OrganizationTypeBusiness.instance
        "education" -> Education.INSTANCE
        "personal" -> Personal.INSTANCE
        else -> UsageTypeCustom(value)
    }

    override fun convert(map: Map<String, Any?>): Any = fromValue(map as String)

    override fun deserialize(decoder: Decoder): UsageType = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.UsageType", PrimitiveKind.STRING)

    /**
     * Writes the value property as the whole encoded form, so readers must expect a string.
     */
    override fun serialize(
        encoder: Encoder,
        `value`: UsageType,
    ): Unit = encoder.encodeString(`value`.value)

    /**
     * Get the serializer for [UsageType].
     */
    public fun serializer(): KSerializer<UsageType> = UsageType.Companion
}
