/*
 * Converts field-of-work strings into UserFieldOfWork objects and back for kotlinx.serialization,
 * keeping each as a single string on the wire. deserialize decodes one string and hands it to
 * fromValue, which returns a shared instance for listed keys or a CustomIndustry wrapper for
 * anything else, and serialize writes the object's value property. The imported role, purpose and
 * industry types all serve as UserFieldOfWork results here.
 */
package ai.misato.schema

import app.schema.ArchitectureOrInteriorDesign
import app.schema.ArtistItem
import app.schema.BuilderRole
import app.schema.ConstructionRole
import app.schema.CustomIndustry
import app.schema.FunPurpose
import app.schema.IndustrialDesignPurpose
import app.schema.IndustryDesigner
import app.schema.IndustryEducationAndResearch
import app.schema.IndustryEngineering
import app.schema.IndustryFacilityManagement
import app.schema.IndustryForensicsOrLawEnforcement
import app.schema.InsuranceAndInspectionPurpose
import app.schema.MapConverter
import app.schema.PhotographerRole
import app.schema.MediaAndGamingPurpose
import app.schema.OtherPurpose
import app.schema.RealEstateIndustry
import app.schema.RetailAndMarketingIndustry
import app.schema.TechnologyIndustry
import app.schema.UserFieldOfWork
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object `UserFieldOfWork$Companion` : KSerializer<UserFieldOfWork>, MapConverter {
    /**
     * Keys are compared exactly, case included: "realEstate" gives RealEstateIndustry.REAL_ESTATE
     * but "RealEstate" gives CustomIndustry("RealEstate"). The listed "other" resolves to
     * OtherPurpose.OTHER, a distinct object from any CustomIndustry produced by the fallback, and
     * unknown strings never raise an error.
     */
    public fun fromValue(value: String): UserFieldOfWork = when (value) {
        "architectureOrInteriorDesign" -> ArchitectureOrInteriorDesign.architectureOrInteriorDesign
        "artist" -> ArtistItem.artist
        "builder" -> BuilderRole.builder
        "construction" -> ConstructionRole.construction
        "designer" -> IndustryDesigner.designer
        "educationAndResearch" -> IndustryEducationAndResearch.educationAndResearch
        "engineering" -> IndustryEngineering.engineering
        "facilityManagement" -> IndustryFacilityManagement.facilityManagement
        "forensicsOrLawEnforcement" -> IndustryForensicsOrLawEnforcement.forensicsOrLawEnforcement
        "fun" -> FunPurpose.FUN
        "industrialDesignOrManufacturing" -> IndustrialDesignPurpose.INDUSTRIAL_DESIGN_OR_MANUFACTURING
        "insuranceAndInspection" -> InsuranceAndInspectionPurpose.INSURANCE_AND_INSPECTION
        "mediaAndGaming" -> MediaAndGamingPurpose.MEDIA_AND_GAMING
        "other" -> OtherPurpose.OTHER
        "photographer" -> PhotographerRole.photographer
        "realEstate" -> RealEstateIndustry.REAL_ESTATE
        "retailAndMarketing" -> RetailAndMarketingIndustry.RETAIL_AND_MARKETING
        "technologyAndProfessionalServices" -> TechnologyIndustry.TECHNOLOGY_AND_PROFESSIONAL_SERVICES
        else -> CustomIndustry(value)
    }

    override fun convert(map: Map<String, Any?>): Any = fromValue(map as String)

    /**
     * Reads exactly one string from the decoder; the result depends solely on the matching in
     * fromValue.
     */
    override fun deserialize(decoder: Decoder): UserFieldOfWork = fromValue(decoder.decodeString())

    /**
     * Declares a STRING primitive, so formats emit a bare value such as JSON "artist".
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.UserFieldOfWork", PrimitiveKind.STRING)

    /**
     * Emits the value property as the only encoded content.
     */
    override fun serialize(
        encoder: Encoder,
        `value`: UserFieldOfWork,
    ): Unit = encoder.encodeString(`value`.value)

    /**
     * Get the serializer for [UserFieldOfWork].
     */
    public fun serializer(): KSerializer<UserFieldOfWork> = UserFieldOfWork.Companion
}
