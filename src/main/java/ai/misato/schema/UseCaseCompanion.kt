/*
 * Decodes use-case strings into UseCase objects and encodes them back for kotlinx.serialization,
 * always as a single string. deserialize reads the string and passes it to fromValue, which picks
 * a shared instance or a UseCaseCustom wrapper, and serialize writes the instance's rawValue.
 */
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
import app.schema.OtherUseCase
import app.schema.PlanningAndDesign
import app.schema.RealEstatePhotography
import app.schema.SiteSurveyInspection
import app.schema.UseCase
import app.schema.UseCaseCustom
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object `UseCase$Companion` : KSerializer<UseCase>, MapConverter {
    /**
     * Matching is exact and case-sensitive, and the keys are not all camelCase:
     * "monitorworkprogress" is lower-case, so "monitorWorkProgress" falls through to
     * UseCaseCustom("monitorWorkProgress"). The listed "other" maps to the shared
     * OtherUseCase.OTHER, while unlisted text such as "others" becomes a UseCaseCustom, and the
     * two are different objects.
     */
    public fun fromValue(value: String): UseCase = when (value) {
        "architectureConstruction" -> ArchitectureConstruction.INSTANCE
        "assetEquipmentObjectDesign" -> AssetEquipmentObjectDesign.INSTANCE
        "buildThreeDArchive" -> BuildThreeDArchiveOption.INSTANCE
        "collaborate" -> CollaborateOption.INSTANCE
        "documentConditions" -> DocumentConditionsOption.INSTANCE
        "facilityLayoutDesign" -> FacilityLayoutDesignUseCase.FACILITY_LAYOUT_DESIGN
        "justForFun" -> JustForFunUseCase.JUST_FOR_FUN
        "marketAndAdvertise" -> MarketAndAdviseUseCase.MARKET_AND_ADVERTISE
        "measureAndAnalyze" -> MeasureAndAnalyzeUseCase.MEASURE_AND_ANALYZE
        "monitorworkprogress" -> MonitorWorkProgressUseCase.MONITOR_WORK_PROGRESS
        "other" -> OtherUseCase.OTHER
        "planningAndDesign" -> PlanningAndDesign.PLANNING_AND_DESIGN
        "realEstatePhotography" -> RealEstatePhotography.REAL_ESTATE_PHOTOGRAPHY
        "siteSurveyInspection" -> SiteSurveyInspection.SITE_SURVEY_INSPECTION
        else -> UseCaseCustom(value)
    }

    override fun convert(map: Map<String, Any?>): Any = fromValue(map as String)

    override fun deserialize(decoder: Decoder): UseCase = fromValue(decoder.decodeString())

    /**
     * STRING kind means formats expect a bare value such as JSON "collaborate", never an object.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.UseCase", PrimitiveKind.STRING)

    /**
     * Uses rawValue, not a value property, as the encoded text.
     */
    override fun serialize(
        encoder: Encoder,
        `value`: UseCase,
    ): Unit = encoder.encodeString(`value`.rawValue)

    /**
     * Get the serializer for [UseCase].
     */
    public fun serializer(): KSerializer<UseCase> = UseCase.Companion
}
