package ai.misato.schema

import app.schema.ArchitectureConstruction
import app.schema.AssetEquipmentObjectDesign
import app.schema.BuildThreeDArchiveOption
import app.schema.CollaborateOption
import app.schema.DocumentConditionsOption
import app.schema.FacilityLayoutDesignUseCase
import app.schema.JustForFunUseCase
import app.schema.MapConverter
import app.schema.MarketAndAdviseUseCase
import app.schema.MeasureAndAnalyzeUseCase
import app.schema.MonitorWorkProgressUseCase
import schema.OtherUseCase
import app.schema.PlanningAndDesign
import app.schema.RealEstatePhotography
import app.schema.SiteSurveyInspection
import schema.UseCase
import app.schema.UseCaseCustom
import serialization.SerialDescriptorFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for UseCase as one string. Fourteen exact keys map to shared objects, and anything
 * else becomes UseCaseCustom, which keeps the raw text so it round-trips through serialize.
 */
public object `UseCase$Companion` : KSerializer<UseCase>, MapConverter {
    /**
     * Keys are case-sensitive and do not all follow one style. "monitorworkprogress" is all
     * lowercase, so "monitorWorkProgress" falls through to UseCaseCustom. "marketAndAdvertise"
     * maps to MarketAndAdviseUseCase. "other" is a known value, separate from the UseCaseCustom
     * fallback.
     */
    public fun fromValue(value: String): UseCase = when (value) {
        "architectureConstruction" -> ArchitectureConstruction
        "assetEquipmentObjectDesign" -> AssetEquipmentObjectDesign
        "buildThreeDArchive" -> BuildThreeDArchiveOption
        "collaborate" -> CollaborateOption
        "documentConditions" -> DocumentConditionsOption
        "facilityLayoutDesign" -> FacilityLayoutDesignUseCase
        "justForFun" -> JustForFunUseCase
        "marketAndAdvertise" -> MarketAndAdviseUseCase
        "measureAndAnalyze" -> MeasureAndAnalyzeUseCase
        "monitorworkprogress" -> MonitorWorkProgressUseCase
        "other" -> OtherUseCase
        "planningAndDesign" -> PlanningAndDesign
        "realEstatePhotography" -> RealEstatePhotography
        "siteSurveyInspection" -> SiteSurveyInspection
        else -> UseCaseCustom(value)
    }

    /**
     * Casts to String; any non-String input throws ClassCastException.
     */
    override fun convert(map: Map<*, *>): Any = fromValue(map as String)

    override fun deserialize(decoder: Decoder): UseCase = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor
        get() = SerialDescriptorFactory.createDescriptor("ai.misato.schema.UseCase")

    override fun serialize(
        encoder: Encoder,
        `value`: UseCase,
    ): Unit = encoder.encodeString(`value`.rawValue)

    /**
     * Get the serializer for [UseCase].
     */
    public fun serializer(): KSerializer<UseCase> = UseCase.Companion
}
