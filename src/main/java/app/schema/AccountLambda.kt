/*
 * Packs twenty-nine small functions and a fallback into one Function1 class: a caller creates
 * AccountLambda with a fixed kind, then calls invoke with the one argument that kind expects.
 * Kinds 0 to 23 register element names and descriptors on a kotlinx.serialization
 * ClassSerialDescriptorBuilder. Kinds 24 and 26 turn an option into an OptionItem, kind 25 builds
 * a settings Intent, and kinds 27 and 28 build a PreferencesViewModel and an Analytics from a
 * Context. Every other kind passes its argument to deleteSubstitution as a ReadableArray. Calls
 * share no state beyond the immutable kind.
 */
package schema

import ai.misato.react.deleteSubstitution
import ai.misato.schema.FolderInfo
import ai.misato.schema.PricingTier
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.facebook.react.bridge.ReadableArray
import common.OptionItem
import descriptors.DescriptorFieldHelpers
import di.Analytics
import di.dataStore
import form.createUserContextManager
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import app.misato.overlay.NamedUnit
import app.misato.overlay.PreferencesViewModel
import services.ServiceFactory
import theme.ColorSchemeOption

// One function object for several small lambdas; [kind] selects which one runs.
class AccountLambda(
  @JvmField val kind: Int
) : Function1<Any?, Any?> {
  /**
   * Dispatch depends only on kind, never on the argument's runtime type. Each branch casts p1 with
   * as, so a wrong argument type, or null where a non-null type is expected, throws instead of
   * falling through to another branch. Any kind below 0 or above 28 reaches the else branch, so
   * kind 29 and kind -1 both call deleteSubstitution.
   */
  override fun invoke(p1: Any?): Any? = when (this.kind) {
    // Kinds 0 through 23 return Unit. Their whole effect is the elements they add to the builder
    // that is passed in.
    0 -> SubscriptionInstancesSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    1 -> SubscriptionPeriodSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    2 -> SubscriptionSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    3 -> EntrySurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    4 -> EntryAncestorSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    5 -> TrackedAccountThresholdsSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    6 -> TrackedAccountArtifactsSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    7 -> TrackedAccountDefaultPictureSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    8 -> V1ArtifactsModelSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    9 -> ArtifactEntryMediaSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    10 -> ArtifactEntrySceneSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    11 -> MatterplaneSettingsSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    12 -> TrackedAccountArtifactSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    13 -> AccountMemberSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    14 -> MultipartCompleteRequestMessageSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    15 -> MultipartPartTagSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    16 -> MultipartPartUrlSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    17 -> TrackedAccountSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    18 -> TrackedAccountFollowsSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    19 -> TrackedAccountUserPermissionsSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    20 -> UserSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    21 -> UserOnboardingSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    22 -> AccountResultSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    23 -> AccountRefSurrogateLambda(p1 as ClassSerialDescriptorBuilder)
    // Kinds 24 and 26 both yield an OptionItem, built from a label and from a name respectively.
    24 -> ColorSchemeOptionLambda(p1 as ColorSchemeOption)
    25 -> DefaultGoToSettingsLambda(p1 as Context)
    26 -> NamedUnitOptionLambda(p1 as NamedUnit)
    27 -> ThemeModuleLambda(p1 as Context)
    28 -> ProvideAnalyticsLambda(p1 as Context)
    else -> deleteSubstitution(p1 as ReadableArray)
  }

  /**
   * Registers 14 elements with indices 0 to 13. The first nine, id through accounts, are the same
   * names and descriptors in the same order as in kind 2.
   */
  private object SubscriptionInstancesSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      // One empty list serves as the annotations of every element, so no element here carries
      // serial annotations; each later object repeats this pattern.
      val annotations = emptyList<Annotation>()
      // Element indices follow call order: id becomes index 0 and status index 13. Moving or
      // inserting a call shifts every later index, and those indices must keep matching whatever
      // encodes or decodes this layout by index. The final false is isOptional. Registering the
      // same name twice makes the builder throw.
      builder.element("id", String.serializer().descriptor, annotations, false)
      builder.element("type", SubscriptionType.Companion.serializer().descriptor, annotations, false)
      builder.element("tier", PricingTier.Companion.serializer().descriptor, annotations, false)
      // Helper calls receive the builder and the element name and are always given true last, the
      // position where direct element calls pass isOptional. They still count in call order, so
      // createdAt takes index 3.
      DescriptorFieldHelpers.dateTimeElement(Qd.u_2.a, builder, "createdAt", annotations, true)
      // expiresAt is added directly with Qd.u_2.b and is required, while createdAt goes through
      // the helper with Qd.u_2.a.
      builder.element("expiresAt", Qd.u_2.b, annotations, false)
      DescriptorFieldHelpers.booleanElement(Boolean.serializer(), builder, "canceled", annotations, true)
      DescriptorFieldHelpers.booleanElement(Boolean.serializer(), builder, "trialing", annotations, true)
      builder.element("discounted", Boolean.serializer().nullable.descriptor, annotations, true)
      // Nullability comes from .nullable on the descriptor, and optionality comes separately from
      // the true flag. Both are set here, so accounts may be missing or may be an explicit null
      // map of string keys to booleans.
      builder.element("accounts", MapSerializer(String.serializer(), Boolean.serializer()).nullable.descriptor, annotations, true)
      // From index 9 on, this layout differs from kind 2: addOns, seats, invoiceId, invoiceNumber
      // and status fill indices 9 to 13, and all are required.
      builder.element("addOns", ListSerializer(EnterpriseAddOn.Companion.serializer()).descriptor, annotations, false)
      builder.element("seats", ListSerializer(EnterpriseSeat.Companion.serializer()).descriptor, annotations, false)
      builder.element("invoiceId", String.serializer().descriptor, annotations, false)
      builder.element("invoiceNumber", String.serializer().descriptor, annotations, false)
      builder.element("status", StripeInvoiceStatus.Companion.serializer().descriptor, annotations, false)
      return Unit
    }
  }

  /**
   * Two required elements. value at index 0 uses the same Qd.u_2.b descriptor as expiresAt in
   * kinds 0 and 2, and unit sits at index 1.
   */
  private object SubscriptionPeriodSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      builder.element("value", Qd.u_2.b, annotations, false)
      builder.element("unit", PeriodUnit.Companion.serializer().descriptor, annotations, false)
      return Unit
    }
  }

  /**
   * Registers 16 elements. Indices 0 to 8, id through accounts, repeat kind 0 call for call, so
   * both layouts agree there. They diverge at index 9, where this layout has price and kind 0 has
   * addOns.
   */
  private object SubscriptionSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      builder.element("id", String.serializer().descriptor, annotations, false)
      builder.element("type", SubscriptionType.Companion.serializer().descriptor, annotations, false)
      builder.element("tier", PricingTier.Companion.serializer().descriptor, annotations, false)
      DescriptorFieldHelpers.dateTimeElement(Qd.u_2.a, builder, "createdAt", annotations, true)
      builder.element("expiresAt", Qd.u_2.b, annotations, false)
      DescriptorFieldHelpers.booleanElement(Boolean.serializer(), builder, "canceled", annotations, true)
      DescriptorFieldHelpers.booleanElement(Boolean.serializer(), builder, "trialing", annotations, true)
      builder.element("discounted", Boolean.serializer().nullable.descriptor, annotations, true)
      builder.element("accounts", MapSerializer(String.serializer(), Boolean.serializer()).nullable.descriptor, annotations, true)
      builder.element("price", String.serializer().descriptor, annotations, false)
      builder.element("productName", SubscriptionProduct.Companion.serializer().nullable.descriptor, annotations, true)
      // unusedSeats and activeSeats, indices 11 and 12, go through intElement with Qd.K_2.a.
      // ownedSeats at index 13 is added directly with Qd.K_2.b and is required.
      DescriptorFieldHelpers.intElement(Qd.K_2.a, builder, "unusedSeats", annotations, true)
      DescriptorFieldHelpers.intElement(Qd.K_2.a, builder, "activeSeats", annotations, true)
      builder.element("ownedSeats", Qd.K_2.b, annotations, false)
      DescriptorFieldHelpers.stringElement(String.serializer(), builder, "stripeId", annotations, true)
      // period is the last element, at index 15. It is nullable and optional.
      builder.element("period", SubscriptionPeriod.Companion.serializer().nullable.descriptor, annotations, true)
      return Unit
    }
  }

  /**
   * Registers 21 elements. The first six, id, createdAt, createdBy, createdOnPlatform, updatedAt
   * and updatedBy, appear in this same order and with the same descriptors in kinds 17 and 20, so
   * all three layouts share indices 0 to 5.
   */
  private object EntrySurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      builder.element("id", String.serializer().descriptor, annotations, false)
      builder.element("createdAt", Qd.u_2.b, annotations, false)
      builder.element("createdBy", UserTrackingInfo.Companion.serializer().descriptor, annotations, false)
      // enumElement receives DevicePlatform.Companion itself rather than a serializer, unlike
      // every other helper call in this class.
      DescriptorFieldHelpers.enumElement(DevicePlatform.Companion, builder, "createdOnPlatform", annotations, true)
      builder.element("updatedAt", Qd.u_2.b, annotations, false)
      builder.element("updatedBy", UserTrackingInfo.Companion.serializer().descriptor, annotations, false)
      builder.element("account", PublicProfileInfo.Companion.serializer().descriptor, annotations, false)
      builder.element("visibility", Visibility.Companion.serializer().descriptor, annotations, false)
      DescriptorFieldHelpers.dateTimeElement(Qd.u_2.a, builder, "publishedAt", annotations, true)
      builder.element("access", Access.Companion.serializer().nullable.descriptor, annotations, true)
      // accountsShared, inheritedAccountsShared and teamAccountsShared use the same map of string
      // keys to PublicProfileInfo, at indices 10, 13 and 15. Each one directly follows its
      // nullable partner: access at 9, inheritedAccess at 12 and teamAccess at 14.
      DescriptorFieldHelpers.mapElement(MapSerializer(String.serializer(), PublicProfileInfo.Companion.serializer()), builder, "accountsShared", annotations, true)
      builder.element("invitedEmails", SharedAccess.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("inheritedAccess", InheritedAccess.Companion.serializer().nullable.descriptor, annotations, true)
      DescriptorFieldHelpers.mapElement(MapSerializer(String.serializer(), PublicProfileInfo.Companion.serializer()), builder, "inheritedAccountsShared", annotations, true)
      builder.element("teamAccess", Access.Companion.serializer().nullable.descriptor, annotations, true)
      DescriptorFieldHelpers.mapElement(MapSerializer(String.serializer(), PublicProfileInfo.Companion.serializer()), builder, "teamAccountsShared", annotations, true)
      // workspace, type, folder and name, indices 16 to 19, are required. description at index 20
      // is the only optional element after them.
      builder.element("workspace", WorkspaceId.Companion.serializer().descriptor, annotations, false)
      builder.element("type", FolderType.Companion.serializer().descriptor, annotations, false)
      builder.element("folder", FolderInfo.Companion.serializer().descriptor, annotations, false)
      builder.element("name", String.serializer().descriptor, annotations, false)
      DescriptorFieldHelpers.stringElement(String.serializer(), builder, "description", annotations, true)
      return Unit
    }
  }

  /**
   * Four required elements. type uses the same FolderType serializer as index 17 of kind 3, while
   * namePath and idPath are plain strings.
   */
  private object EntryAncestorSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      builder.element("id", String.serializer().descriptor, annotations, false)
      builder.element("type", FolderType.Companion.serializer().descriptor, annotations, false)
      builder.element("namePath", String.serializer().descriptor, annotations, false)
      builder.element("idPath", String.serializer().descriptor, annotations, false)
      return Unit
    }
  }

  /**
   * A single optional element, ledger. It is a map whose values are themselves maps, with string
   * keys at both levels; the inner values use Qd.u_2.a.
   */
  private object TrackedAccountThresholdsSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      DescriptorFieldHelpers.mapElement(MapSerializer(String.serializer(), MapSerializer(String.serializer(), Qd.u_2.a)), builder, "ledger", annotations, true)
      return Unit
    }
  }

  /**
   * One optional element, thumbnail_jpg, added through stringElement. Kind 8 registers the same
   * name with a nullable ArtifactStats descriptor, so the two layouts share the name but not the
   * element type.
   */
  private object TrackedAccountArtifactsSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      DescriptorFieldHelpers.stringElement(String.serializer(), builder, "thumbnail_jpg", annotations, true)
      return Unit
    }
  }

  /**
   * Two elements, picture and logoPicture. Both are nullable ArtifactStats and both are marked
   * optional.
   */
  private object TrackedAccountDefaultPictureSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      builder.element("picture", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("logoPicture", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      return Unit
    }
  }

  /**
   * Registers 29 elements, every one nullable and optional, so only call order separates their
   * indices: thumbnail_jpg is 0 and processingLogs is 28.
   */
  private object V1ArtifactsModelSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      builder.element("thumbnail_jpg", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("thumbnail", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("videoTrailer", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("rawGlb", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("glb", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("rawGltf", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("rawGeometryBin", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("polyGltf", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("polyGeometryBin", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("anchors", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("session", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("imagePromptJpg", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("imagePromptPng", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("backgroundRemovedImagePromptPng", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("skybox", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("skyboxBasis", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("rawSkybox", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("roomplanJson", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("optimizedRoomplanJson", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("editedRoomplanJson", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("rawImport", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("splat", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("rawSplat", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("splatPly", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("frames", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("videoKeyframes", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      // textures, at index 26, is the only element here that is not a single ArtifactStats. It is
      // a nullable list of FileArtifactStats.
      builder.element("textures", ListSerializer(FileArtifactStats.Companion.serializer()).nullable.descriptor, annotations, true)
      builder.element("roofScores", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("processingLogs", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      return Unit
    }
  }

  /**
   * thumbnail and videoTrailer sit at indices 0 and 1 here but at 1 and 2 in kind 8, so an index
   * from one descriptor does not address the same element in the other.
   */
  private object ArtifactEntryMediaSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      builder.element("thumbnail", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("videoTrailer", ArtifactStats.Companion.serializer().nullable.descriptor, annotations, true)
      return Unit
    }
  }

  /**
   * Four elements, all optional. fov at index 1 goes through doubleElement with Qd.C_2.a, the same
   * object that kind 11 wraps in a list.
   */
  private object ArtifactEntrySceneSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      builder.element("mode", TrailerMode.Companion.serializer().nullable.descriptor, annotations, true)
      DescriptorFieldHelpers.doubleElement(Qd.C_2.a, builder, "fov", annotations, true)
      builder.element("looping", Boolean.serializer().nullable.descriptor, annotations, true)
      builder.element("keyFrames", ListSerializer(TrailerKeyframes.Companion.serializer()).nullable.descriptor, annotations, true)
      return Unit
    }
  }

  /**
   * The single element, transform, is a required list built by ListSerializer around Qd.C_2.a.
   */
  private object MatterplaneSettingsSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      builder.element("transform", ListSerializer(Qd.C_2.a).descriptor, annotations, false)
      return Unit
    }
  }

  /**
   * Registers 14 required elements, none of them nullable. path at index 0 is a string. cameras,
   * images, registeredImages, points, observations and likes share Qd.K_2.b, and every remaining
   * element shares Qd.C_2.b.
   */
  private object TrackedAccountArtifactSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      builder.element("path", String.serializer().descriptor, annotations, false)
      builder.element("cameras", Qd.K_2.b, annotations, false)
      builder.element("images", Qd.K_2.b, annotations, false)
      builder.element("registeredImages", Qd.K_2.b, annotations, false)
      builder.element("points", Qd.K_2.b, annotations, false)
      builder.element("observations", Qd.K_2.b, annotations, false)
      builder.element("meanTrackLength", Qd.C_2.b, annotations, false)
      builder.element("meanObservationsPerImage", Qd.C_2.b, annotations, false)
      builder.element("meanReprojectionError", Qd.C_2.b, annotations, false)
      // likes, at index 9, breaks the run of Qd.C_2.b elements: indices 6 to 8 and 10 to 13 use
      // Qd.C_2.b, while this one uses Qd.K_2.b.
      builder.element("likes", Qd.K_2.b, annotations, false)
      builder.element("laplacianVarianceMean", Qd.C_2.b, annotations, false)
      builder.element("laplacianVarianceMedian", Qd.C_2.b, annotations, false)
      builder.element("laplacianVarianceMean512", Qd.C_2.b, annotations, false)
      builder.element("laplacianVarianceMedian512", Qd.C_2.b, annotations, false)
      return Unit
    }
  }

  /**
   * Two required elements: email at index 0, then role at index 1 using AccountRole's serializer.
   */
  private object AccountMemberSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      builder.element("email", String.serializer().descriptor, annotations, false)
      builder.element("role", AccountRole.Companion.serializer().descriptor, annotations, false)
      return Unit
    }
  }

  /**
   * id at index 0, then parts at index 1, a required list whose items use UploadPartTag's
   * serializer.
   */
  private object MultipartCompleteRequestMessageSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      builder.element("id", String.serializer().descriptor, annotations, false)
      builder.element("parts", ListSerializer(UploadPartTag.Companion.serializer()).descriptor, annotations, false)
      return Unit
    }
  }

  /**
   * partNumber at index 0 uses Qd.K_2.b, as it does in kind 16. The two part layouts therefore
   * agree at index 0 and differ only at index 1: etag here, uploadUrl there.
   */
  private object MultipartPartTagSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      builder.element("partNumber", Qd.K_2.b, annotations, false)
      builder.element("etag", String.serializer().descriptor, annotations, false)
      return Unit
    }
  }

  private object MultipartPartUrlSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      builder.element("partNumber", Qd.K_2.b, annotations, false)
      builder.element("uploadUrl", String.serializer().descriptor, annotations, false)
      return Unit
    }
  }

  /**
   * Registers 48 elements, indices 0 to 47, the largest layout in this class. After the six audit
   * elements shared with kinds 3 and 20, only type at index 6 and rootFolderId at index 14 are
   * required. Every element after rootFolderId is either nullable with true or added through a
   * helper with true.
   */
  private object TrackedAccountSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      builder.element("id", String.serializer().descriptor, annotations, false)
      builder.element("createdAt", Qd.u_2.b, annotations, false)
      builder.element("createdBy", UserTrackingInfo.Companion.serializer().descriptor, annotations, false)
      DescriptorFieldHelpers.enumElement(DevicePlatform.Companion, builder, "createdOnPlatform", annotations, true)
      builder.element("updatedAt", Qd.u_2.b, annotations, false)
      builder.element("updatedBy", UserTrackingInfo.Companion.serializer().descriptor, annotations, false)
      builder.element("type", AccountType.Companion.serializer().descriptor, annotations, false)
      DescriptorFieldHelpers.stringElement(String.serializer(), builder, "displayName", annotations, true)
      DescriptorFieldHelpers.stringElement(String.serializer(), builder, "email", annotations, true)
      DescriptorFieldHelpers.stringElement(String.serializer(), builder, "picture", annotations, true)
      DescriptorFieldHelpers.booleanElement(Boolean.serializer(), builder, "hasDefaultPicture", annotations, true)
      DescriptorFieldHelpers.stringElement(String.serializer(), builder, "username", annotations, true)
      DescriptorFieldHelpers.stringElement(String.serializer(), builder, "bio", annotations, true)
      DescriptorFieldHelpers.stringElement(String.serializer(), builder, "link", annotations, true)
      builder.element("rootFolderId", String.serializer().descriptor, annotations, false)
      DescriptorFieldHelpers.dateTimeElement(Qd.u_2.a, builder, "skipDocumentTriggerForMigrationAt", annotations, true)
      builder.element("artifacts", TrackedAccountArtifactsSurrogate.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("blocked", MapSerializer(String.serializer(), DeprecatedAccountInfoSurrogate.Companion.serializer()).nullable.descriptor, annotations, true)
      builder.element("devices", MapSerializer(String.serializer(), AccountDevice.Companion.serializer()).nullable.descriptor, annotations, true)
      // subscriptions, a map at index 19, and subscription, a single nullable AccountSubscription
      // at index 20, are distinct elements, so a value may carry both.
      DescriptorFieldHelpers.mapElement(MapSerializer(String.serializer(), AccountSubscriptionInfo.Companion.serializer()), builder, "subscriptions", annotations, true)
      builder.element("subscription", AccountSubscription.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("stripe", AccountStripeInfo.Companion.serializer().nullable.descriptor, annotations, true)
      DescriptorFieldHelpers.mapElement(MapSerializer(String.serializer(), OrgProfileInfo.Companion.serializer()), builder, "teams", annotations, true)
      builder.element("accessClaims", Access.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("usageType", UsageType.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("useCase", UseCase.Companion.serializer().nullable.descriptor, annotations, true)
      // useCase at index 25 and useCases at index 26 are separate elements: a single nullable
      // UseCase and a nullable list of them.
      builder.element("useCases", ListSerializer(UseCase.Companion.serializer()).nullable.descriptor, annotations, true)
      builder.element("fieldOfWork", UserFieldOfWork.Companion.serializer().nullable.descriptor, annotations, true)
      DescriptorFieldHelpers.mapElement(MapSerializer(String.serializer(), UnusedAccountMember.Companion.serializer()), builder, "members", annotations, true)
      builder.element("linearUnits", LinearDisplayUnits.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("areaUnits", AreaDisplayUnits.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("measureSnapSettings", MeasureSnapSettings.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("pointCloudDensity", PointCloudDensity.Companion.serializer().nullable.descriptor, annotations, true)
      // pointCloudUp, meshUp and splatUp, indices 33 to 35, all use the UpAxis descriptor, each
      // nullable and optional.
      builder.element("pointCloudUp", UpAxis.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("meshUp", UpAxis.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("splatUp", UpAxis.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("threeSixtyMeshExportMode", SkyboxType.Companion.serializer().nullable.descriptor, annotations, true)
      DescriptorFieldHelpers.mapElement(MapSerializer(String.serializer(), CreatedAt.Companion.serializer()), builder, "follows", annotations, true)
      builder.element("storage", UserStorageModel.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("contacts", MapSerializer(String.serializer(), AccountContactInfo.Companion.serializer()).nullable.descriptor, annotations, true)
      DescriptorFieldHelpers.mapElement(MapSerializer(String.serializer(), PendingContactInfo.Companion.serializer()), builder, "pendingContactEmails", annotations, true)
      DescriptorFieldHelpers.stringElement(String.serializer(), builder, "companySize", annotations, true)
      DescriptorFieldHelpers.stringElement(String.serializer(), builder, "companyName", annotations, true)
      DescriptorFieldHelpers.stringElement(String.serializer(), builder, "schoolName", annotations, true)
      // departmentSize at index 44 is added directly as a nullable string. companySize,
      // companyName and schoolName just before it go through stringElement, so the four
      // descriptors come by different paths even though all four are passed true.
      builder.element("departmentSize", String.serializer().nullable.descriptor, annotations, true)
      builder.element("notificationPreferences", MapSerializer(String.serializer(), Boolean.serializer()).nullable.descriptor, annotations, true)
      DescriptorFieldHelpers.booleanElement(Boolean.serializer(), builder, "aiOptedOut", annotations, true)
      // employee is the last element, at index 47. Kind 19 registers an element of the same name
      // through the same helper.
      DescriptorFieldHelpers.booleanElement(Boolean.serializer(), builder, "employee", annotations, true)
      return Unit
    }
  }

  /**
   * One required element, capture, a map from strings to CreatedAt. The follows element in kind 17
   * uses the same map type but goes through mapElement with true.
   */
  private object TrackedAccountFollowsSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      builder.element("capture", MapSerializer(String.serializer(), CreatedAt.Companion.serializer()).descriptor, annotations, false)
      return Unit
    }
  }

  /**
   * access is required at index 0. employee and admin follow through booleanElement with true.
   */
  private object TrackedAccountUserPermissionsSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      builder.element("access", Access.Companion.serializer().descriptor, annotations, false)
      DescriptorFieldHelpers.booleanElement(Boolean.serializer(), builder, "employee", annotations, true)
      DescriptorFieldHelpers.booleanElement(Boolean.serializer(), builder, "admin", annotations, true)
      return Unit
    }
  }

  /**
   * Eight elements: the six shared audit elements at indices 0 to 5, then fieldOfWork and storage.
   * Here storage is required and not nullable, whereas kind 17 registers it as nullable and
   * optional.
   */
  private object UserSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      builder.element("id", String.serializer().descriptor, annotations, false)
      builder.element("createdAt", Qd.u_2.b, annotations, false)
      builder.element("createdBy", UserTrackingInfo.Companion.serializer().descriptor, annotations, false)
      DescriptorFieldHelpers.enumElement(DevicePlatform.Companion, builder, "createdOnPlatform", annotations, true)
      builder.element("updatedAt", Qd.u_2.b, annotations, false)
      builder.element("updatedBy", UserTrackingInfo.Companion.serializer().descriptor, annotations, false)
      builder.element("fieldOfWork", UserFieldOfWork.Companion.serializer().nullable.descriptor, annotations, true)
      builder.element("storage", UserStorageModel.Companion.serializer().descriptor, annotations, false)
      return Unit
    }
  }

  /**
   * Five elements, each passed true. The two date elements use the same dateTimeElement helper and
   * Qd.u_2.a as createdAt in kinds 0 and 2.
   */
  private object UserOnboardingSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      builder.element("hasSeenPhotoSessionOnboarding", Boolean.serializer().nullable.descriptor, annotations, true)
      DescriptorFieldHelpers.mapElement(MapSerializer(String.serializer(), Boolean.serializer()), builder, "hasSeenSessionModeTutorial", annotations, true)
      DescriptorFieldHelpers.dateTimeElement(Qd.u_2.a, builder, "lastSeenLegalUpdateNotification", annotations, true)
      DescriptorFieldHelpers.stringElement(String.serializer(), builder, "fieldOfWorkOtherExplanation", annotations, true)
      DescriptorFieldHelpers.dateTimeElement(Qd.u_2.a, builder, "lastSeenWelcomeToScenes", annotations, true)
      return Unit
    }
  }

  /**
   * id is required and username is optional. Kind 23 also keeps id at index 0 but puts a required
   * type at index 1.
   */
  private object AccountResultSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      builder.element("id", String.serializer().descriptor, annotations, false)
      DescriptorFieldHelpers.stringElement(String.serializer(), builder, "username", annotations, true)
      return Unit
    }
  }

  private object AccountRefSurrogateLambda {
    @JvmStatic
    operator fun invoke(
      builder: ClassSerialDescriptorBuilder
    ) {
      val annotations = emptyList<Annotation>()
      builder.element("id", String.serializer().descriptor, annotations, false)
      builder.element("type", AccountType.Companion.serializer().descriptor, annotations, false)
      return Unit
    }
  }

  /**
   * Passes null as the first OptionItem argument and the option's label as the second; nothing
   * else on the option is read.
   */
  private object ColorSchemeOptionLambda {
    @JvmStatic
    operator fun invoke(
      option: ColorSchemeOption
    ): OptionItem {
      return OptionItem(null, option.label)
    }
  }

  /**
   * Only builds and returns the Intent and does not start any activity. Uri.fromParts with a null
   * fragment yields a package-scheme URI, which the settings action reads.
   */
  private object DefaultGoToSettingsLambda {
    @JvmStatic
    operator fun invoke(
      context: Context
    ): Intent {
      // Opens the system app-details settings screen for the fixed package "ai.misato" rather
      // than for the package of the given context, which is never read. A build with a different
      // application id would open another app's screen or none at all.
      return Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", "ai.misato", null))
    }
  }

  /**
   * Has the same shape as kind 24 but reads the unit's name instead of a label.
   */
  private object NamedUnitOptionLambda {
    @JvmStatic
    operator fun invoke(
      unit: NamedUnit
    ): OptionItem {
      return OptionItem(null, unit.name)
    }
  }

  /**
   * Mode 0 is Context.MODE_PRIVATE, so the UserSettings file is private to the app. The
   * preferences are fetched from the application context rather than from the passed one, which
   * may be an Activity.
   */
  private object ThemeModuleLambda {
    @JvmStatic
    operator fun invoke(
      context: Context
    ): PreferencesViewModel {
      return PreferencesViewModel(context.applicationContext.getSharedPreferences("UserSettings", 0))
    }
  }

  /**
   * Reads three dependencies from the same Context, in this order, and passes them positionally to
   * the Analytics constructor. dataStore is the Context extension property imported from di.
   */
  private object ProvideAnalyticsLambda {
    @JvmStatic
    operator fun invoke(
      context: Context
    ): Analytics {
      val dataStore = context.dataStore
      val userContextManager = createUserContextManager(context)
      val thresholdRepository = ServiceFactory.thresholdRepository(context)
      return Analytics(dataStore, userContextManager, thresholdRepository)
    }
  }
}
