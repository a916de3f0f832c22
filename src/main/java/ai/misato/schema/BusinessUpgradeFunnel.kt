/*
 * Defines the named upgrade funnels as data objects of an abstract, string-valued
 * BusinessUpgradeFunnel and serializes them as plain strings. The @Serializable annotation points
 * at the companion, so any serializable property of this type is written by serialize as the
 * object's value and read back by deserialize through fromValue. Each object's constructor string
 * is the same text that fromValue matches, which keeps encoding and decoding symmetric. Unknown
 * strings become BusinessUpgradeFunnelVariant instead of failing.
 */
package ai.misato.schema

import app.schema.BusinessUpgradeFunnelVariant
import app.schema.MapConverter
import app.schema.ValueHolder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

/** Upgrading to business from some common flows */
@Serializable(with = BusinessUpgradeFunnel.Companion::class)
public abstract class BusinessUpgradeFunnel(
    override val value: String
) : ValueHolder {

    /**
     * Each data object is a singleton whose value is the wire string. Its generated toString
     * prints the object name, for example "AdvancedFloorplanFunnel", not "advancedFloorplan".
     */
    public data object AdvancedFloorplanFunnel : BusinessUpgradeFunnel("advancedFloorplan")
    
    public data object AlbumShareFunnel : BusinessUpgradeFunnel("albumShare")
    
    public data object BasicBlueprintFunnel : BusinessUpgradeFunnel("basicBlueprint")
    
    public data object BasicFloorplanFunnel2 : BusinessUpgradeFunnel("basicFloorplan")
    
    public data object BasicMeasureFunnel : BusinessUpgradeFunnel("basicMeasure")
    
    /**
     * The value "onboard" does not follow the object name, and fromValue lists it by string, after
     * "lockedOrg", so search by value when editing.
     */
    public data object BusinessOnboardFunnel : BusinessUpgradeFunnel("onboard")
    
    public data object CaptureScenesFunnel : BusinessUpgradeFunnel("captureScenes")
    
    public data object CommentsToolFunnel : BusinessUpgradeFunnel("commentsTool")
    
    public data object CreateAnOrgFunnel : BusinessUpgradeFunnel("createAnOrg")
    
    public data object CustomSplatFunnel : BusinessUpgradeFunnel("customSplat")
    
    public data object DeepLinkFunnel2 : BusinessUpgradeFunnel("deepLink")
    
    public data object ExportFunnel2 : BusinessUpgradeFunnel("export")
    
    public data object LibraryViewFunnel : BusinessUpgradeFunnel("libraryView")
    
    public data object LockedOrgFunnel : BusinessUpgradeFunnel("lockedOrg")
    
    public data object ReportFunnel : BusinessUpgradeFunnel("report")
    
    public data object ReverseFreeTrialFunnel : BusinessUpgradeFunnel("reverseFreeTrial")
    
    public data object SalesDealFunnel : BusinessUpgradeFunnel("salesDeal")
    
    public data object SavedMeasurementsFunnel : BusinessUpgradeFunnel("savedMeasurements")
    
    public data object SettingsViewFunnel : BusinessUpgradeFunnel("settingsView")
    
    public data object SmallBusinessLandingFunnel : BusinessUpgradeFunnel("smallBusinessLanding")
    
    public data object TeamEmptyViewFunnel : BusinessUpgradeFunnel("teamEmptyView")
    
    public data object VolumeFunnel : BusinessUpgradeFunnel("volume")
    
    public data object WalkthroughFunnel : BusinessUpgradeFunnel("walkthrough")

    /**
     * The companion serves both as the serializer named in the class annotation and as a
     * MapConverter.
     */
    public companion object : KSerializer<BusinessUpgradeFunnel>, MapConverter {
        // Adding a funnel needs both a new data object and a matching branch here. Without the
        // branch, the string decodes to BusinessUpgradeFunnelVariant, which will not equal the new
        // object.
        public fun fromValue(v: String): BusinessUpgradeFunnel {
            // Branches are ordered by string value. For example, "deepLink" returns
            // DeepLinkFunnel2, whose value is again "deepLink", so serializing after deserializing
            // reproduces the input.
            return when(v) {
                "advancedFloorplan" -> AdvancedFloorplanFunnel
                "albumShare" -> AlbumShareFunnel
                "basicBlueprint" -> BasicBlueprintFunnel
                "basicFloorplan" -> BasicFloorplanFunnel2
                "basicMeasure" -> BasicMeasureFunnel
                "captureScenes" -> CaptureScenesFunnel
                "commentsTool" -> CommentsToolFunnel
                "createAnOrg" -> CreateAnOrgFunnel
                "customSplat" -> CustomSplatFunnel
                "deepLink" -> DeepLinkFunnel2
                "export" -> ExportFunnel2
                "libraryView" -> LibraryViewFunnel
                "lockedOrg" -> LockedOrgFunnel
                "onboard" -> BusinessOnboardFunnel
                "report" -> ReportFunnel
                "reverseFreeTrial" -> ReverseFreeTrialFunnel
                "salesDeal" -> SalesDealFunnel
                "savedMeasurements" -> SavedMeasurementsFunnel
                "settingsView" -> SettingsViewFunnel
                "smallBusinessLanding" -> SmallBusinessLandingFunnel
                "teamEmptyView" -> TeamEmptyViewFunnel
                "volume" -> VolumeFunnel
                "walkthrough" -> WalkthroughFunnel
                
                else -> BusinessUpgradeFunnelVariant(v)
            }
        }

        public override fun convert(v: Map<String, Any?>): BusinessUpgradeFunnel {
            return fromValue(v as String)
        }

        // Any decoded string is accepted, and the fallback keeps unknown funnels readable.
        public override fun deserialize(decoder: Decoder): BusinessUpgradeFunnel {
            return fromValue(decoder.decodeString())
        }
        
        public override val descriptor: SerialDescriptor
            get() = PrimitiveSerialDescriptor("ai.misato.schema.BusinessUpgradeFunnel", PrimitiveKind.STRING)

        
        // Writes the value given at construction, for example "smallBusinessLanding" for
        // SmallBusinessLandingFunnel.
        public override fun serialize(encoder: Encoder, value: BusinessUpgradeFunnel) {
            encoder.encodeString(value.value)
        }
    }
}
