/*
 * Converts enterprise upgrade funnel values to and from a single string during serialization. The
 * companion object does both jobs: it is the lookup callers use and the serializer. Encoding
 * writes the value property, and decoding passes the read string through that same lookup.
 */
package ai.misato.schema
import app.schema.AlbumShare

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import model.OtherEnterpriseUpgradeFunnel
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

/**
 * Funnel a user entered the enterprise upgrade flow from, serialized as its plain string value.
 * Unknown values are kept as [OtherEnterpriseUpgradeFunnel].
 */
@Serializable(with = EnterpriseUpgradeFunnel.Companion::class)
public abstract class EnterpriseUpgradeFunnel(
    public val value: String,
) {
    public companion object : KSerializer<EnterpriseUpgradeFunnel> {
        /**
         * Matching is exact and case-sensitive. A string such as "Export" or an empty string falls
         * to the else branch and becomes an OtherEnterpriseUpgradeFunnel carrying it, so decoding
         * never fails on an unrecognized funnel.
         */
        public fun fromValue(`value`: String): EnterpriseUpgradeFunnel = when (value) {
            "export" -> Export
            "albumShare" -> AlbumShare
            "createATeam" -> CreateATeam
            "basicFloorplan" -> BasicFloorplan
            "smallBusinessLanding" -> SmallBusinessLanding
            "commentsTool" -> CommentsTool
            "savedMeasurements" -> SavedMeasurements
            "advancedFloorplan" -> AdvancedFloorplan
            else -> OtherEnterpriseUpgradeFunnel(value)
        }

        /**
         * A primitive string kind makes formats write the funnel as a bare string rather than an
         * object.
         */
        override val descriptor: SerialDescriptor
            get() = PrimitiveSerialDescriptor("ai.misato.schema.EnterpriseUpgradeFunnel", PrimitiveKind.STRING)

        /**
         * Writes only the value property, with nothing marking which subclass produced it.
         */
        override fun serialize(encoder: Encoder, `value`: EnterpriseUpgradeFunnel): Unit = encoder.encodeString(value.value)

        override fun deserialize(decoder: Decoder): EnterpriseUpgradeFunnel = fromValue(decoder.decodeString())
    }
}
