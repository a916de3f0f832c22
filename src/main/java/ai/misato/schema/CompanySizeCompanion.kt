/*
 * Translates company-size strings into CompanySize variants for kotlinx serialization and map
 * conversion. Both deserialize and convert funnel into fromString, and serialize writes the
 * variant's value back as a string, matching the STRING primitive descriptor.
 */
package ai.misato.schema

import app.schema.CompanySize
import app.schema.MapConverter
import app.schema.OneHundredOneToTwoHundredFiftyCountRange
import app.schema.OtherCountRange
import app.schema.FiftyOneToOneHundredRange
import app.schema.ElevenToFiftyRange
import app.schema.MoreThanFiveHundredCountRange
import app.schema.TwoHundredFiftyOneToFiveHundredCountRange
import app.schema.ZeroToTenCountRange
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CompanySizeCompanion : KSerializer<CompanySize>, MapConverter {
    public override fun convert(`value`: Map<String, Any?>): CompanySize =
    fromString((value as kotlin.String))

    /**
     * Matching is exact and case-sensitive: "zeroToTen" returns the shared ZERO_TO_TEN constant,
     * while "ZeroToTen" or an empty string falls to the else branch and becomes a new
     * OtherCountRange holding the text unchanged, so unknown sizes are never rejected. Adding a
     * size means adding a branch here.
     */
    @JvmStatic
    public fun fromString(`value`: kotlin.String): CompanySize = when (value) {
        "zeroToTen" -> ZeroToTenCountRange.ZERO_TO_TEN
        "ElevenToFifty" -> ElevenToFiftyRange.INSTANCE
        "fiftyOneToOneHundred" -> FiftyOneToOneHundredRange.INSTANCE
        "oneHundredOneToTwoHundredFifty" -> OneHundredOneToTwoHundredFiftyCountRange.ONE_HUNDRED_ONE_TO_TWO_HUNDRED_FIFTY
        "twoHundredFiftyOneToFiveHundred" -> TwoHundredFiftyOneToFiveHundredCountRange.TWO_HUNDRED_FIFTY_ONE_TO_FIVE_HUNDRED
        "moreThanFiveHundred" -> MoreThanFiveHundredCountRange.MORE_THAN_FIVE_HUNDRED
        else -> OtherCountRange(value)
    }

    public override fun deserialize(decoder: Decoder): CompanySize =
    fromString(decoder.decodeString())

    public override val descriptor: SerialDescriptor
        get() =
    PrimitiveSerialDescriptor("ai.misato.schema.CompanySize", PrimitiveKind.STRING)

    public override fun serialize(encoder: Encoder, `value`: CompanySize) {
        encoder.encodeString(value.value)
    }

    /**
     * Hands out the CompanySize companion rather than this object.
     */
    public fun serializer(): KSerializer<CompanySize> = CompanySize.Companion
}
