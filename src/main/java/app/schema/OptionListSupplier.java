/*
 * Builds, on each call, the list of shared instances for the schema type selected by a fixed
 * integer index, as a raw Kotlin Function0 that can be handed to LazyKt.lazy. The constructor
 * stores the index once. invoke switches on it and wraps a freshly built array with
 * CollectionsKt.listOf, so every call returns a new fixed-size list in array order. ColorHueSplits
 * passes 10 and EnterpriseRole passes 17. Indexes 0 through 28 have their own cases, although 18
 * returns Unit. Every other value, negative ones included, reaches the default NotificationType
 * list.
 */
package app.schema;

import ai.misato.schema.BusinessUpgradeFunnel.AdvancedFloorplanFunnel;
import ai.misato.schema.BusinessUpgradeFunnel.BasicBlueprintFunnel;
import ai.misato.schema.BusinessUpgradeFunnel.BasicFloorplanFunnel2;
import ai.misato.schema.BusinessUpgradeFunnel.BasicMeasureFunnel;
import ai.misato.schema.BusinessUpgradeFunnel.BusinessOnboardFunnel;
import ai.misato.schema.BusinessUpgradeFunnel;
import ai.misato.schema.BusinessUpgradeFunnel.CaptureScenesFunnel;
import ai.misato.schema.BusinessUpgradeFunnel.CommentsToolFunnel;
import ai.misato.schema.BusinessUpgradeFunnel.CreateAnOrgFunnel;
import ai.misato.schema.BusinessUpgradeFunnel.CustomSplatFunnel;
import ai.misato.schema.BusinessUpgradeFunnel.AlbumShareFunnel;
import ai.misato.schema.BusinessUpgradeFunnel.DeepLinkFunnel2;
import ai.misato.schema.BusinessUpgradeFunnel.ExportFunnel2;
import ai.misato.schema.BusinessUpgradeFunnel.LibraryViewFunnel;
import ai.misato.schema.BusinessUpgradeFunnel.LockedOrgFunnel;
import ai.misato.schema.BusinessUpgradeFunnel.ReportFunnel;
import ai.misato.schema.BusinessUpgradeFunnel.ReverseFreeTrialFunnel;
import ai.misato.schema.BusinessUpgradeFunnel.SalesDealFunnel;
import ai.misato.schema.BusinessUpgradeFunnel.SavedMeasurementsFunnel;
import ai.misato.schema.BusinessUpgradeFunnel.SettingsViewFunnel;
import ai.misato.schema.BusinessUpgradeFunnel.SmallBusinessLandingFunnel;
import ai.misato.schema.BusinessUpgradeFunnel.TeamEmptyViewFunnel;
import ai.misato.schema.BusinessUpgradeFunnel.VolumeFunnel;
import ai.misato.schema.BusinessUpgradeFunnel.WalkthroughFunnel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

// Each index yields the known instances of one schema type.
public final class OptionListSupplier implements Function0 {
   /**
    * Returns Object because Function0 is implemented raw, so callers must cast the result
    * themselves. For example, new OptionListSupplier(17).invoke() yields Admin.INSTANCE,
    * Collaborator.INSTANCE, Editor.INSTANCE and EnterpriseRoleViewer.INSTANCE, in that order.
    */
   @Override
   public final Object invoke() {
      // result holds what is returned; values holds the list each case builds before the shared
      // return at the end.
      Object result;
      Object values;
      // Each case must match the number its caller passes, as 10 does for ColorHueSplits. Nothing
      // checks the element type, so renumbering a case changes which list every caller using that
      // number receives.
      switch(this.index) {
      case 0:
         // Only UserAccountType.USER and TeamOrgKind.INSTANCE appear. An OrgKind built from any
         // string is not among them, while any TeamOrgKind matches through its class-only
         // equality.
         values = CollectionsKt.listOf(new AccountType[] {UserAccountType.USER, TeamOrgKind.INSTANCE});
         break;
      case 1:
         // Element order follows the array, so LidarTexturedModelSource comes first and
         // ImportedModelSource last; appending new entries keeps the earlier positions stable.
         values = CollectionsKt.listOf(new ActiveMeshType[] {LidarTexturedModelSource.LIDAR_TEXTURED, PhotoTexturedModelSource.PHOTO_TEXTURED, FloorplanModelSource.FLOORPLAN, Roomplan.ROOMPLAN, RoomplanBasic.ROOMPLAN_BASIC, RoomplanNoCeiling.ROOMPLAN_NO_CEILING, RoomplanNoFurniture.INSTANCE, ImportedModelSource.IMPORTED});
         break;
      case 2:
         values = CollectionsKt.listOf(new AlbumItemType[] {CaptureSource.INSTANCE, SceneSource.INSTANCE});
         break;
      case 3:
         // Three area units: square meters first, then square feet, then square millimeters.
         values = CollectionsKt.listOf(new AreaDisplayUnits[] {AreaSquareMeters.squareMeters, SquareFeetUnit.squareFeet, AreaSquareMillimeters.squareMillimeters});
         break;
      case 4:
         values = CollectionsKt.listOf(new ArtifactRegion[] {CaptureDeviceEnam1.enam1, Enam2ArtifactRegion.ENAM_2});
         break;
      case 5:
         values = CollectionsKt.listOf(new AutoShareSetting[] {OptionalAutoShareSetting.OPTIONAL, RecommendedAutoShareSetting.RECOMMENDED, RequiredAutoShareSetting.REQUIRED});
         break;
      case 6:
         values = CollectionsKt.listOf(new BatchJobStatus[] {BatchJobStatusPending.instance, BatchJobStatusRunning.instance, CompleteUploadStatus.complete, FailedUploadStatus.failed, BatchJobStatusWaitingForChild.instance});
         break;
      case 7:
         // Ten BatchJobType constants, ending with RemeshOption and RoofDetectOption. Because
         // those two compare by class only, list.contains(new RemeshOption("other")) is true. No
         // GenericOption appears among the entries.
         values = CollectionsKt.listOf(new BatchJobType[] {ObjectCapture.INSTANCE, UpdateMediaBatchJobType.UPDATE_MEDIA, PanoramaInpaint.INSTANCE, TextureCodecBasisEncode.instance, GaussianSplatting.INSTANCE, MaterialGenerator.INSTANCE, Model3DGenerator.INSTANCE, Lidar.INSTANCE, RemeshOption.INSTANCE, RoofDetectOption.INSTANCE});
         break;
      case 8:
         BusinessUpgradeFunnel.Companion companion = BusinessUpgradeFunnel.Companion;
         // Twenty-three funnel constants, all nested in BusinessUpgradeFunnel. Callers see the
         // order of this array, not the order of the imports.
         values = CollectionsKt.listOf(new BusinessUpgradeFunnel[] {AlbumShareFunnel.INSTANCE, DeepLinkFunnel2.INSTANCE, CommentsToolFunnel.INSTANCE, SavedMeasurementsFunnel.INSTANCE, AdvancedFloorplanFunnel.INSTANCE, BasicFloorplanFunnel2.INSTANCE, BasicBlueprintFunnel.INSTANCE, ReportFunnel.INSTANCE, ReverseFreeTrialFunnel.INSTANCE, BusinessOnboardFunnel.INSTANCE, CreateAnOrgFunnel.INSTANCE, CaptureScenesFunnel.INSTANCE, ExportFunnel2.INSTANCE, SmallBusinessLandingFunnel.INSTANCE, LockedOrgFunnel.INSTANCE, CustomSplatFunnel.INSTANCE, SalesDealFunnel.INSTANCE, WalkthroughFunnel.INSTANCE, BasicMeasureFunnel.INSTANCE, VolumeFunnel.INSTANCE, LibraryViewFunnel.INSTANCE, SettingsViewFunnel.INSTANCE, TeamEmptyViewFunnel.INSTANCE});
         break;
      case 9:
         // CaptureArtifact entries mix plain file names with paths containing a slash, such as
         // MotionKind's "keyframes/motion". NonLidarSessionFile, ObjFile,
         // ObjectCaptureParametersFile and MotionKind from this package all appear here.
         values = CollectionsKt.listOf(new CaptureArtifact[] {ThumbnailFile.THUMBNAIL_FILE, VideoTrailerArtifact.videoTrailer, WorldMapArtifact.worldMap, CaptureVideoFile.captureVideo, CaptureVideoThumbnailFile.captureVideoThumbnail, CrashLogFile.crashLog, ArkitMesh.ARKIT_MESH, ArkitMeshObj.INSTANCE, ArkitMeshMtl.INSTANCE, ObjFile.INSTANCE, PointCloudFileType.POINT_CLOUD, RawGlb.INSTANCE, GlbArtifact.glb, RawGltf.INSTANCE, RawGeometryBin.INSTANCE, PolyGltf.POLY_GLTF, PolyGeometryBinFileType.POLY_GEOMETRY_BIN, TexturesFile.TEXTURES, Anchors.ANCHORS, MeshInfo2.INSTANCE, SessionZipFile.sessionZip, GeoDataFile.GEODATA, ImagePromptJpgArtifact.imagePromptJpg, ImagePromptPngArtifact.imagePromptPng, BackgroundRemovedImagePromptPng.INSTANCE, SkyboxImageFile.skybox, SkyboxBasisFile.skyboxBasis, RawSkybox.INSTANCE, SkyboxInpaintInProgressFile.SKYBOX_INPAINT_IN_PROGRESS, RoomplanGlbFile.roomplanGlb, RoomplanJsonFile.roomplanJson, OptimizedRoomplanJsonFileType.OPTIMIZED_ROOMPLAN_JSON, EditedRoomplanJsonFile.EDITED_ROOMPLAN_JSON, StoragePathLidarPointCloud.instance, RawImport.INSTANCE, SplatModelFile.MODEL_SPLAT, RawSplat.INSTANCE, SplatPlyFile.SPLAT_PLY, BakedMeshObj.INSTANCE, SessionPerformanceReportFile.sessionPerformanceReport, ProcessingLogs.PROCESSING_LOGS, SyncedTextFile.SYNCED_TXT, Reprocessed.INSTANCE, SessionCrashedFile.sessionCrashed, LidarSessionFile.INSTANCE, NonLidarSessionFile.INSTANCE, PhotoSessionFileType.PHOTO_SESSION, ModelGeneratorSession.INSTANCE, RoomplanActiveMarkerFile.roomplanMarker, ThreeSixtySessionFile.THREE_SIXTY_SESSION, ObjectCaptureParametersFile.INSTANCE, UploadSessionMapFile.UPLOAD_SESSION_MAP, PhotoCollageFileType.PHOTO_COLLAGE, FramesJsonFile.FRAMES_JSON, VideoKeyframesArtifact.videoKeyframes, PolyroofScores.POLYROOF_SCORES, ExifFile.EXIF, FloorplanFolder.FLOORPLAN, Blueprint.INSTANCE, AnnotatedBlueprint.ANNOTATED_BLUEPRINT, FilteredBlueprintFile.FILTERED_BLUEPRINT, Lines.INSTANCE, StoragePathKeyframes.instance, StoragePathKeyframeImages.instance, DepthMapsFile.DEPTH_KEYFRAMES, Location3.INSTANCE, KeyframesConfidence.keyframesConfidence, KeyframesCameras.keyframesCameras, GravityArtifact.gravity, MotionKind.INSTANCE, ArkitMotion.INSTANCE, AnchorUpdates.ANCHOR_UPDATES, DistortionKeyframesFile.DISTORTION_KEYFRAMES, CorrectedCamerasFile.correctedCameras, CorrectedImagesFile.correctedImages, CorrectedDepthFile.correctedDepth, CorrectedConfidenceFile.correctedConfidence, FeaturesFile.FEATURES, Matches.INSTANCE, SfmStatsFile.sfmStats, StoragePathInProgressRoomplans.instance, StoragePathInProgressRoomplanCurrent.instance});
         break;
      case 10:
         // Three preset splits. A ColorHueSplitValue built for another int is not listed, and
         // because it keeps identity equality, contains finds only these exact objects.
         values = CollectionsKt.listOf(new ColorHueSplits[] {Monochromatic.INSTANCE, Complementary.INSTANCE, Triadic.INSTANCE});
         break;
      case 11:
         // Six CompanySize ranges, from ZeroToTenCountRange up to MoreThanFiveHundredCountRange,
         // with ElevenToFiftyRange second and FiftyOneToOneHundredRange third.
         values = CollectionsKt.listOf(new CompanySize[] {ZeroToTenCountRange.ZERO_TO_TEN, ElevenToFiftyRange.INSTANCE, FiftyOneToOneHundredRange.INSTANCE, OneHundredOneToTwoHundredFiftyCountRange.ONE_HUNDRED_ONE_TO_TWO_HUNDRED_FIFTY, TwoHundredFiftyOneToFiveHundredCountRange.TWO_HUNDRED_FIFTY_ONE_TO_FIVE_HUNDRED, MoreThanFiveHundredCountRange.MORE_THAN_FIVE_HUNDRED});
         break;
      case 12:
         values = CollectionsKt.listOf(new DeprecatedImageType[] {Jpg.INSTANCE, Png.INSTANCE});
         break;
      case 13:
         values = CollectionsKt.listOf(new DevicePlatform[] {DevicePlatformIos.ios, Android.INSTANCE, DevicePlatformWeb.web});
         break;
      case 14:
         values = CollectionsKt.listOf(new DevicePresence[] {DevicePresenceUnknown.unknownDevice, DevicePresenceCloud.cloud});
         break;
      case 15:
         values = CollectionsKt.listOf(new EmailTemplate[] {PasswordResetEvent.PASSWORD_RESET, EmailChangeVerificationNotification.EMAIL_CHANGE_VERIFICATION, EmailChangeSuccessNotification.EMAIL_CHANGE_SUCCESS, EmailChangeFailureNotification.EMAIL_CHANGE_FAILURE, PasswordChangedEvent.PASSWORD_CHANGED, ShareAccessTrigger.shareAccess, OrgInviteEvent.ORG_INVITE, ReportCaptureTrigger.reportCapture, ReportAccountEvent.REPORT_ACCOUNT, TosUpdateTrigger.tosUpdate, ExportToMyComputerEvent.EXPORT_TO_MY_COMPUTER, AppEventAccountFirstTimeSetup.accountFirstTimeSetup, CaptureCommentMentionNotification.CAPTURE_COMMENT_MENTION, EmailTemplateWinbackPromo.instance});
         break;
      case 16:
         values = CollectionsKt.listOf(new EnterpriseAddOnType[] {AuthMethodApi.instance, AuthMethodSso.instance});
         break;
      case 17:
         values = CollectionsKt.listOf(new EnterpriseRole[] {Admin.INSTANCE, Collaborator.INSTANCE, Editor.INSTANCE, EnterpriseRoleViewer.INSTANCE});
         break;
      // Index 18 yields Unit.INSTANCE instead of a list and returns at once, bypassing the shared
      // assignment below. Callers of this index must not treat the result as a List.
      case 18:
         result = Unit.INSTANCE;
         return result;
      case 19:
         values = CollectionsKt.listOf(new FolderType[] {RootNode.INSTANCE, SubNode.INSTANCE});
         break;
      case 20:
         values = CollectionsKt.listOf(new GaussianSplattingImplementation[] {RadianceFormat.radiance, NerfstudioFormat.nerfstudio});
         break;
      case 21:
         values = CollectionsKt.listOf(new GaussianSplattingPreset[] {FastQuality.FAST, MediumQuality.MEDIUM, HighQuality.HIGH, CustomQuality.CUSTOM});
         break;
      case 22:
         values = CollectionsKt.listOf(new IapProduct[] {EnableMisatoExportFlag.enableMisatoExport, SubscriptionPlanProMonthly.instance, SubscriptionPlanProMonthlyAlternate.instance, SubscriptionPlanProYearly.instance, ProYearlyAlternate.INSTANCE, SubscriptionPlanBasicMonthly.instance, SubscriptionPlanBasicYearly.instance});
         break;
      case 23:
         // This list holds AlbumOption, CaptureSource2, SceneInvitationContentType.SCENE and
         // TeamSource. CaptureSource2 and CaptureMode both hold "capture", but they sit in
         // different lists and never compare equal.
         values = CollectionsKt.listOf(new InvitationContentType[] {AlbumOption.INSTANCE, CaptureSource2.INSTANCE, SceneInvitationContentType.SCENE, TeamSource.INSTANCE});
         break;
      case 24:
         values = CollectionsKt.listOf(new InvitationType[] {InvitationNotificationKind.INVITATION, MentionNotificationKind.MENTION});
         break;
      case 25:
         values = CollectionsKt.listOf(new LibraryItemType[] {CaptureItem.INSTANCE, LibraryItemTypeScene.scene, AlbumItem.INSTANCE, FolderItem.INSTANCE});
         break;
      case 26:
         values = CollectionsKt.listOf(new LinearDisplayUnits[] {MetersUnit.METERS, LengthCentimeters.centimeters, MillimetersUnit.MILLIMETERS, LengthFeet.feet, LengthDecimalFeet.decimalFeet, LengthInches.inches, WholeFeetAndInchesUnit.WHOLE_FEET_AND_INCHES});
         break;
      case 27:
         values = CollectionsKt.listOf(new NotificationDestinationType[] {DeepLinkDestinationMyNotifications.instance, DeepLinkDestinationMyCaptures.instance, Upgrade.INSTANCE, DeepLinkDestinationTargetLink.instance, DeepLinkDestinationTarget.instance, ByAccountShareScope.byAccount, Winback.INSTANCE});
         break;
      case 28:
         // Six NotificationTargetType constants, with CaptureMode, SceneMode, ProfileMode and
         // CommentMode in second through fifth place.
         values = CollectionsKt.listOf(new NotificationTargetType[] {Album2.INSTANCE, CaptureMode.INSTANCE, SceneMode.INSTANCE, ProfileMode.INSTANCE, CommentMode.INSTANCE, Billing.INSTANCE});
         break;
      // Catches 29 and every index outside 0 to 28, negative ones included, so a mistyped index
      // returns the NotificationType list instead of failing.
      default:
         values = CollectionsKt.listOf(new NotificationType[] {DuplicateSubscription.DUPLICATE_SUBSCRIPTION, CaptureProcessCompleteEventType.CAPTURE_PROCESS_COMPLETE, CaptureProcessFailedEventType.CAPTURE_PROCESS_FAILED, LikedBy.LIKED_BY, SavedBy.INSTANCE, FollowedBy.FOLLOWED_BY, AddedToOrgEventType.ADDED_TO_TEAM, MentionedInComment.INSTANCE, RepliedInComment.INSTANCE, WinbackPromo.INSTANCE});
      }

      // Shared exit for every case that built a list; only case 18 leaves earlier.
      result = values;
      return result;
   }

   /**
    * Set once in the constructor and final, so a given supplier returns the same kind of list on
    * every call.
    */
   public final int index;

   /**
    * There is no range check: any int is accepted, and values outside 0 to 28 fall to the default
    * case.
    */
   public OptionListSupplier(int index) {
      super();
      this.index = index;
   }
}
