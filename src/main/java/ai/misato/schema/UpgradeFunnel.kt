/*
 * Defines UpgradeFunnel, a string-backed value type naming where an upgrade flow was entered,
 * together with its kotlinx.serialization serializer. The class annotation points the plugin at
 * the companion, which decodes a string through fromValue into a shared subclass instance or an
 * UpgradeFunnelValue fallback, and encodes any funnel by writing its rawValue. The value property
 * exposes that same rawValue through the ValueHolder interface.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable
import app.schema.MapConverter
import app.schema.UpgradeFunnelValue
import app.schema.ValueHolder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Funnel represents origin of upgrade flow.
 */
@Serializable(with = UpgradeFunnel.Companion::class)
public abstract class UpgradeFunnel(
    public val rawValue: String,
) : ValueHolder {
    /**
     * Declared final so no subclass can make value differ from rawValue; ValueHolder readers and
     * the serializer therefore see the same text.
     */
    final override val `value`: Any
        get() = rawValue

    public companion object : KSerializer<UpgradeFunnel>, MapConverter {
        private val cachedSerializer by lazy { UpgradeFunnel.Companion }

        /**
         * Keys must match exactly, and they mix styles: "copy_link" and "invite_user" use
         * underscores while "deepLink" is camelCase, so "copyLink" is not recognised and becomes
         * UpgradeFunnelValue("copyLink"). Unknown strings never throw.
         */
        public fun fromValue(value: String): UpgradeFunnel = when (value) {
            "accountStatusBtn" -> AccountStatusBtnFunnel.instance
            "accountSubscriptionPage" -> AccountSubscriptionPageFunnel.instance
            "appOpened" -> AppOpenedFunnel.instance
            "autoMeasure" -> AutoMeasureFunnel.instance
            "basicFloorplan" -> BasicFloorplanFunnel.instance
            "blueprint" -> BlueprintFunnel.instance
            "copy_link" -> CopyLinkFunnel.instance
            "crop" -> CropFunnel.instance
            "deepLink" -> DeepLinkFunnel.instance
            "export" -> ExportFunnel.instance
            "field_of_work" -> FieldOfWorkFunnel.instance
            "header" -> HeaderFunnel.instance
            "invite_user" -> InviteUserFunnel.inviteUser
            "login" -> LoginFunnel.login
            "measure" -> MeasureFunnel.measure
            "modelGenerator" -> ModelGeneratorFunnel.modelGenerator
            "onboard" -> OnboardFunnel.onboard
            "photoCapture" -> PhotoCaptureFunnel.photoCapture
            "photogrammetryPage" -> PhotogrammetryPageFunnel.photogrammetryPage
            "popUp" -> PopUpFunnel.popUp
            "privacy" -> PrivacyFunnel.privacy
            "remesh" -> RemeshFunnel.remesh
            "scenes" -> ScenesFunnel.scenes
            "settings" -> SettingsFunnel.settings
            "shareView" -> ShareViewFunnel.shareView
            "smartVideoKeyframing" -> SmartVideoKeyframingFunnel.smartVideoKeyframing
            "splat" -> SplatFunnel.splat
            "textureGenerator" -> TextureGeneratorFunnel.textureGenerator
            "unlimitedGeneratedModels" -> UnlimitedGeneratedModelsFunnel.unlimitedGeneratedModels
            "unlimitedObjectCaptures" -> UnlimitedObjectCapturesFunnel.unlimitedObjectCaptures
            "unlimitedSceneLayers" -> UnlimitedSceneLayersFunnel.unlimitedSceneLayers
            "unlimitedScenes" -> UnlimitedScenesFunnel.unlimitedScenes
            "unlimitedSplats" -> UnlimitedSplatsFunnel.unlimitedSplats
            "video" -> VideoFunnel.video
            "xlObjectMode" -> XlObjectModeFunnel.instance
            else -> UpgradeFunnelValue(value)
        }

        override fun convert(map: Map<String, Any?>): Any = fromValue(map as String)

        override fun deserialize(decoder: Decoder): UpgradeFunnel = fromValue(decoder.decodeString())

        /**
         * STRING kind makes formats emit a bare value, e.g. JSON "splat" rather than an object.
         */
        override val descriptor: SerialDescriptor
            get() = PrimitiveSerialDescriptor("ai.misato.schema.UpgradeFunnel", PrimitiveKind.STRING)

        /**
         * Writes rawValue directly, the same field that value returns.
         */
        override fun serialize(
            encoder: Encoder,
            `value`: UpgradeFunnel,
        ): Unit = encoder.encodeString(`value`.rawValue)

        /**
         * Get the serializer for [UpgradeFunnel].
         */
    }
}
