package ai.misato.schema

import app.errors.Serializable2
import app.schema.MapConverter
import app.schema.UpgradeFunnelValue
import schema.ValueHolder
import serialization.SerialDescriptorFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Funnel represents origin of upgrade flow.
 */
@Serializable2(with = UpgradeFunnel.Companion::class)
public abstract class UpgradeFunnel(
    public val rawValue: String,
) : ValueHolder {
    /**
     * Exposes rawValue as value, and final keeps subclasses from returning anything else through
     * ValueHolder.
     */
    final override val `value`: Any
        get() = rawValue

    /**
     * The companion is both the serializer and the map converter for UpgradeFunnel, so one object
     * handles both paths.
     */
    public companion object : KSerializer<UpgradeFunnel>, MapConverter {
        /**
         * This holds the companion itself, lazily, so it adds no separate serializer instance.
         */
        private val cachedSerializer by lazy { UpgradeFunnel.Companion }

        /**
         * Keys mix camelCase and snake_case, e.g. "copy_link" and "field_of_work", and must match
         * exactly. Any unlisted string becomes UpgradeFunnelValue, so decoding never fails on a
         * new funnel name. The original text is kept, so serialize writes it back unchanged.
         */
        public fun fromValue(value: String): UpgradeFunnel = when (value) {
            "accountStatusBtn" -> AccountStatusBtnFunnel
            "accountSubscriptionPage" -> AccountSubscriptionPageFunnel
            "appOpened" -> AppOpenedFunnel
            "autoMeasure" -> AutoMeasureFunnel
            "basicFloorplan" -> BasicFloorplanFunnel
            "blueprint" -> BlueprintFunnel
            "copy_link" -> CopyLinkFunnel
            "crop" -> CropFunnel
            "deepLink" -> DeepLinkFunnel
            "export" -> ExportFunnel
            "field_of_work" -> FieldOfWorkFunnel
            "header" -> HeaderFunnel
            "invite_user" -> InviteUserFunnel
            "login" -> LoginFunnel
            "measure" -> MeasureFunnel
            "modelGenerator" -> ModelGeneratorFunnel
            "onboard" -> OnboardFunnel
            "photoCapture" -> PhotoCaptureFunnel
            "photogrammetryPage" -> PhotogrammetryPageFunnel
            "popUp" -> PopUpFunnel
            "privacy" -> PrivacyFunnel
            "remesh" -> RemeshFunnel
            "scenes" -> ScenesFunnel
            "settings" -> SettingsFunnel
            "shareView" -> ShareViewFunnel
            "smartVideoKeyframing" -> SmartVideoKeyframingFunnel
            "splat" -> SplatFunnel
            "textureGenerator" -> TextureGeneratorFunnel
            "unlimitedGeneratedModels" -> UnlimitedGeneratedModelsFunnel
            "unlimitedObjectCaptures" -> UnlimitedObjectCapturesFunnel
            "unlimitedSceneLayers" -> UnlimitedSceneLayersFunnel
            "unlimitedScenes" -> UnlimitedScenesFunnel
            "unlimitedSplats" -> UnlimitedSplatsFunnel
            "video" -> VideoFunnel
            "xlObjectMode" -> XlObjectModeFunnel
            else -> UpgradeFunnelValue(value)
        }

        /**
         * The argument is cast directly to String, so passing an actual Map throws
         * ClassCastException.
         */
        override fun convert(map: Map<*, *>): Any = fromValue(map as String)

        override fun deserialize(decoder: Decoder): UpgradeFunnel = fromValue(decoder.decodeString())

        override val descriptor: SerialDescriptor
            get() = SerialDescriptorFactory.createDescriptor("ai.misato.schema.UpgradeFunnel")

        /**
         * Writes rawValue, so known objects and UpgradeFunnelValue both come out as the same
         * string form that fromValue accepts.
         */
        override fun serialize(
            encoder: Encoder,
            `value`: UpgradeFunnel,
        ): Unit = encoder.encodeString(`value`.rawValue)

        /**
         * Get the serializer for [UpgradeFunnel].
         */
        public fun serializer(): KSerializer<UpgradeFunnel> = UpgradeFunnel.Companion
    }
}
