/*
 * Builds, on demand, the list of known constants for one of many value families, chosen by the
 * integer given at construction. Each invoke call runs a switch on that id and returns a new
 * read-only list of the static singletons in a fixed order. Ids 0 to 28 each map to one family,
 * and every other id falls to the default branch. In these files, the static blocks of
 * SharedAccessLevel, TextureDimension and TrailerMode construct it with ids 19, 7 and 25 and pass
 * it to kotlin's lazy.
 */
package app.schema;

import ai.misato.schema.PricingTier;
import ai.misato.schema.SessionMode;
import ai.misato.schema.UpgradeFunnel;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

public final class EnumValuesSupplier implements Function0 {
    /**
     * Selects the branch in invoke; it is final and set once in the constructor, so it is fixed
     * for the object's lifetime.
     */
    public final int $id;
    /**
     * Accepts any int. Values outside 0 to 28, negatives included, are not rejected but reach the
     * default branch.
     */
    public EnumValuesSupplier(int i) {
        this.$id = i;
    }
    @Override
    public final Object invoke() {
        // A plain int switch with no bounds check. Each case returns directly, so there is no
        // fall-through between families.
        switch (this.$id) {
            // Elements keep the array order; for example, id 0 gives [avKit, realityKit], so index
            // 0 is AvKitRenderer.avKit.
            case 0: return CollectionsKt.listOf(new ObjectCaptureMode[]{AvKitRenderer.avKit, RealityKitRenderer.realityKit});
            case 1: return CollectionsKt.listOf(new PlayProduct[]{ProMonthlyPlan.PRO_MONTHLY, MisatoProYearlyProduct.misatoProYearly, BasicMonthlyPlan.BASIC_MONTHLY, BasicYearlyPlan.BASIC_YEARLY});
            case 2: return CollectionsKt.listOf(new PointCloudDensity[]{PointCloudDensityLow.instance, PointCloudDensityMedium.instance, PointCloudDensityHigh.instance});
            // Cases 3, 18 and the default name their types from the ai.misato.schema package by
            // fully qualified name.
            case 3: {
                PricingTier.Companion companion = PricingTier.Companion;
                return CollectionsKt.listOf(new PricingTier[]{ai.misato.schema.FreePricingTier.instance, ai.misato.schema.BasicPricingTier.instance, ai.misato.schema.ProPricingTier.instance, ai.misato.schema.BusinessPricingTier.instance, ai.misato.schema.EnterprisePricingTier.instance});
            }
            case 4: return CollectionsKt.listOf(new ProcessingOptionsDetail[]{PreviewQuality.INSTANCE, ReducedProcessingOptionsDetail.REDUCED, MediumQuality2.INSTANCE, FullQuality.INSTANCE, RawQuality.INSTANCE, Custom.INSTANCE});
            case 5: return CollectionsKt.listOf(new FeatureSensitivity[]{NormalFeatureSensitivity.normal, HighPriority.HIGH});
            case 6: return CollectionsKt.listOf(new SampleOrdering[]{Unordered.INSTANCE, Sequential.SEQUENTIAL});
            // Id 7 is used by TextureDimension and yields [OneK, TwoK, FourK, EightK], with
            // TextureDimensionTwoK.twoK at index 1.
            case 7: return CollectionsKt.listOf(new TextureDimension[]{OneK.INSTANCE, TextureDimensionTwoK.twoK, FourK.INSTANCE, EightK.INSTANCE});
            // Id 8 lists five TextureMap constants, with AmbientOcclusionMap.ambientOcclusion
            // first and DiffuseColorMap.diffuseColor third.
            case 8: return CollectionsKt.listOf(new TextureMap[]{AmbientOcclusionMap.ambientOcclusion, TextureMapDisplacement.displacement, DiffuseColorMap.diffuseColor, TextureMapNormal.normal, TextureMapRoughness.roughness});
            case 9: return CollectionsKt.listOf(new ProcessingPreset[]{FastProcessingMode.FAST_CLOUD, SpaceProcessingPreset.SPACE, ObjectProcessingPreset.OBJECT, CustomProcessingMode.CUSTOM_CLOUD, RoomProcessingPreset.ROOM, CloudProcessingMode.CLOUD});
            // Single-argument listOf returns a one-element list here; case 27 does the same.
            case 10: return CollectionsKt.listOf(PhotoCaptureQuotaFeature.photoCapture);
            case 11: return CollectionsKt.listOf(new MeshTopology[]{SamplingModeUniform.instance, SamplingModeAdaptive.instance});
            case 12: return CollectionsKt.listOf(new ActionType[]{AddLayersAction.INSTANCE, SyncBundleCommandType.SYNC_BUNDLE, RemoveLayersAction.INSTANCE, MoveLayerAction.INSTANCE, SetLayerSourceCommandType.SET_LAYER_SOURCE, SetLayerNameCommandType.SET_LAYER_NAME, ToggleVisibilityType.TOGGLE_VISIBILITY, UpdateModel.UPDATE_MODEL, TransformLayer.TRANSFORM_LAYER, SetLayerLocksCommandType.SET_LAYER_LOCKS});
            case 13: return CollectionsKt.listOf(new SceneArtifact[]{ThumbnailImage.THUMBNAIL_IMAGE, VideoTrailerSceneArtifact.videoTrailerScene, SkyboxImage.SKYBOX_JPG, SkyboxBasisImage.SKYBOX_BASIS});
            case 14: return CollectionsKt.listOf(new SceneModelOptions[]{LightingModeNone.instance, LightingModeLit.instance});
            case 15: return CollectionsKt.listOf(new SceneNodeOptions[]{None.INSTANCE, Hidden.INSTANCE});
            case 16: return CollectionsKt.listOf(new SceneSessionMode[]{LidarSource.INSTANCE, PhotoSceneSessionMode.PHOTO, ImportedSource.INSTANCE, GeneratedSource.INSTANCE});
            case 17: return CollectionsKt.listOf(new ScenesPaywallLimit[]{SceneCountMetricType.SCENE_COUNT, LayerCountMetricType.LAYER_COUNT});
            case 18: {
                SessionMode.Companion companion = SessionMode.Companion;
                return CollectionsKt.listOf(new SessionMode[]{ai.misato.schema.LidarSessionMode.instance, ai.misato.schema.PhotoSessionMode.instance, ai.misato.schema.RoomplanSessionMode.instance, ai.misato.schema.ThreeSixtySessionMode.instance, ai.misato.schema.ImportedSessionMode.instance, ai.misato.schema.SplatSessionMode.instance, ai.misato.schema.SpaceSessionMode.instance, ai.misato.schema.GeneratedSessionMode.instance});
            }
            // Id 19, used by SharedAccessLevel, yields two elements: EditMode first, then
            // ViewMode.
            case 19: return CollectionsKt.listOf(new SharedAccessLevel[]{EditMode.INSTANCE, ViewMode.INSTANCE});
            // Id 20 yields [CapsuleShape.capsule, SphereShape.sphere].
            case 20: return CollectionsKt.listOf(new SkyboxType[]{CapsuleShape.capsule, SphereShape.sphere});
            case 21: return CollectionsKt.listOf(new StripeInvoiceStatus[]{PublishStateDraft.draft, PublishStateOpen.open, PaidInvoiceStatus.PAID, UncollectibleInvoiceStatus.UNCOLLECTIBLE, VoidInvoiceStatus.VOID});
            case 22: return CollectionsKt.listOf(new QuantityValue[]{DayUnit.DAY, MonthPeriod.month, WeekPeriod.week, YearPeriod.year});
            case 23: return CollectionsKt.listOf(new StripeProductName[]{AccountTierBasic.instance, AccountTierPro.instance, AccountTierSmallBusiness.instance, AccountTierEnterprise.instance});
            case 24: return CollectionsKt.listOf(new SubscriptionType[]{IapPurchaseSource.IAP, PlayPurchaseSource.PLAY, StripeSubscriptionPurchaseSource.STRIPE, StripeInvoicePurchaseSource.STRIPE_INVOICE, SpecialPurchaseSource.SPECIAL, ContractOption.INSTANCE});
            // Id 25, used by TrailerMode, yields [OrbitCameraMode.INSTANCE, TrailerModePath.path,
            // CustomCameraMode.INSTANCE].
            case 25: return CollectionsKt.listOf(new TrailerMode[]{OrbitCameraMode.INSTANCE, TrailerModePath.path, CustomCameraMode.INSTANCE});
            case 26: return CollectionsKt.listOf(new Transformation[]{RotationTransformation.rotation, ScaleTransformation.scale, TranslationTransformation.translation});
            case 27: return CollectionsKt.listOf(OwnerAccountRole.OWNER);
            case 28: return CollectionsKt.listOf(new UpAxis[]{YAxis.Y_AXIS, ZAxis.Z_AXIS, NegativeYAxis.NEG_Y_AXIS});
            // Catches every id not matched above, such as 29, 100 or -1, and returns the
            // 35-element UpgradeFunnel list. A new family needs its own case before this one, or
            // its id would land here.
            default: {
                UpgradeFunnel.Companion companion = UpgradeFunnel.Companion;
                return CollectionsKt.listOf(new UpgradeFunnel[]{ai.misato.schema.SettingsFunnel.settings, ai.misato.schema.ExportFunnel.instance, ai.misato.schema.PrivacyFunnel.privacy, ai.misato.schema.PhotoCaptureFunnel.photoCapture, ai.misato.schema.PhotogrammetryPageFunnel.photogrammetryPage, ai.misato.schema.BlueprintFunnel.instance, ai.misato.schema.BasicFloorplanFunnel.instance, ai.misato.schema.AutoMeasureFunnel.instance, ai.misato.schema.VideoFunnel.video, ai.misato.schema.DeepLinkFunnel.instance, ai.misato.schema.PopUpFunnel.popUp, ai.misato.schema.AppOpenedFunnel.instance, ai.misato.schema.OnboardFunnel.onboard, ai.misato.schema.SplatFunnel.splat, ai.misato.schema.TextureGeneratorFunnel.textureGenerator, ai.misato.schema.ModelGeneratorFunnel.modelGenerator, ai.misato.schema.LoginFunnel.login, ai.misato.schema.FieldOfWorkFunnel.instance, ai.misato.schema.CopyLinkFunnel.instance, ai.misato.schema.InviteUserFunnel.inviteUser, ai.misato.schema.CropFunnel.instance, ai.misato.schema.MeasureFunnel.measure, ai.misato.schema.AccountStatusBtnFunnel.instance, ai.misato.schema.AccountSubscriptionPageFunnel.instance, ai.misato.schema.ShareViewFunnel.shareView, ai.misato.schema.RemeshFunnel.remesh, ai.misato.schema.SmartVideoKeyframingFunnel.smartVideoKeyframing, ai.misato.schema.HeaderFunnel.instance, ai.misato.schema.ScenesFunnel.scenes, ai.misato.schema.XlObjectModeFunnel.instance, ai.misato.schema.UnlimitedObjectCapturesFunnel.unlimitedObjectCaptures, ai.misato.schema.UnlimitedSplatsFunnel.unlimitedSplats, ai.misato.schema.UnlimitedScenesFunnel.unlimitedScenes, ai.misato.schema.UnlimitedSceneLayersFunnel.unlimitedSceneLayers, ai.misato.schema.UnlimitedGeneratedModelsFunnel.unlimitedGeneratedModels});
            }
        }
    }
}
