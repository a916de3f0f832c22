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
import app.schema.MediaAndGamingPurpose
import app.schema.OtherPurpose
import schema.PhotographerRole
import app.schema.RealEstateIndustry
import app.schema.RetailAndMarketingIndustry
import app.schema.TechnologyIndustry
import schema.UserFieldOfWork
import serialization.SerialDescriptorFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for UserFieldOfWork as one string. Eighteen exact keys map to shared objects, and any
 * other string decodes to CustomIndustry with the raw text kept for writing back.
 */
public object `UserFieldOfWork$Companion` : KSerializer<UserFieldOfWork>, MapConverter {
    /**
     * Several keys differ from the object names. "industrialDesignOrManufacturing" maps to
     * IndustrialDesignPurpose, "technologyAndProfessionalServices" to TechnologyIndustry, and
     * "artist" to ArtistItem. "other" is its own value, distinct from the CustomIndustry fallback.
     * Matching is exact and case-sensitive.
     */
    public fun fromValue(value: String): UserFieldOfWork = when (value) {
        "architectureOrInteriorDesign" -> ArchitectureOrInteriorDesign
        "artist" -> ArtistItem
        "builder" -> BuilderRole
        "construction" -> ConstructionRole
        "designer" -> IndustryDesigner
        "educationAndResearch" -> IndustryEducationAndResearch
        "engineering" -> IndustryEngineering
        "facilityManagement" -> IndustryFacilityManagement
        "forensicsOrLawEnforcement" -> IndustryForensicsOrLawEnforcement
        "fun" -> FunPurpose
        "industrialDesignOrManufacturing" -> IndustrialDesignPurpose
        "insuranceAndInspection" -> InsuranceAndInspectionPurpose
        "mediaAndGaming" -> MediaAndGamingPurpose
        "other" -> OtherPurpose
        "photographer" -> PhotographerRole
        "realEstate" -> RealEstateIndustry
        "retailAndMarketing" -> RetailAndMarketingIndustry
        "technologyAndProfessionalServices" -> TechnologyIndustry
        else -> CustomIndustry(value)
    }

    /**
     * The cast to String throws ClassCastException for non-String input.
     */
    override fun convert(map: Map<*, *>): Any = fromValue(map as String)

    override fun deserialize(decoder: Decoder): UserFieldOfWork = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor
        get() = SerialDescriptorFactory.createDescriptor("ai.misato.schema.UserFieldOfWork")

    override fun serialize(
        encoder: Encoder,
        `value`: UserFieldOfWork,
    ): Unit = encoder.encodeString(`value`.rawValue)

    /**
     * Get the serializer for [UserFieldOfWork].
     */
    public fun serializer(): KSerializer<UserFieldOfWork> = UserFieldOfWork.Companion
}
