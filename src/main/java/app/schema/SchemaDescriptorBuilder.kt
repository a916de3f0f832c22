/*
 * Fills in the elements of kotlinx.serialization class descriptors, choosing one of 29 numbered
 * element lists by the index given at construction and sending every other index to a default
 * list. A SchemaDescriptorBuilder is a function object that takes a ClassSerialDescriptorBuilder,
 * so it can be passed wherever a builder action for that type is expected. Calling it registers
 * each element's name, nested descriptor and optional flag in call order, and that order fixes the
 * element indices, starting at zero. The only state it holds is the index, so one instance can
 * fill any number of fresh builders the same way. In every branch an element is optional exactly
 * when its descriptor is nullable, and no element gets annotations.
 */
package app.schema

import app.schema.Access
import app.schema.NotificationTarget
import ai.misato.schema.PricingTier
import app.schema.PublicProfileInfo
import ai.misato.schema.UserTrackingInfo
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

// Adds the elements of one of several schema class descriptors; descriptorIndex selects which one.
class SchemaDescriptorBuilder(@JvmField val descriptorIndex: Int) :
  (ClassSerialDescriptorBuilder) -> Unit {
  /**
   * Picks one branch by descriptorIndex and calls builder.element once per field; it returns
   * nothing, and the builder keeps the element list that results. Indices 0 through 28 each have
   * their own branch, and every other Int goes to the else branch, so every index yields some
   * element list. Invoking this twice on the same builder registers every name twice, which
   * ClassSerialDescriptorBuilder rejects with an IllegalArgumentException, so each call needs a
   * new builder.
   */
  override fun invoke(builder: ClassSerialDescriptorBuilder) {
    // The branches are not in numeric order (8 to 12 first, 13 and 14 last). Each one matches a
    // single constant, though, so moving branches around changes nothing. Only the else branch
    // depends on which constants are listed.
    when (descriptorIndex) {
      // Registers 23 elements, indices 0 to 22. The first six, id through updatedBy, match the
      // start of the else branch in name, type and optionality. After them come the access fields,
      // display fields, the subscription, stripe and settings types, the accounts map and the sso
      // fields.
      8 -> {
        // One empty list serves every element of this branch, so no element descriptor carries
        // annotations; each branch creates its own list the same way.
        val annotations = emptyList<Annotation>()

        // The first call gets index 0 and each later element takes its position among the calls.
        // Inserting a call shifts the index of every element after it by one.
        builder.element(
          "id",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        // Double.serializer() gives a DOUBLE primitive kind, so formats treat this element as a
        // 64-bit floating value, not as an integer or a string.
        builder.element(
          "createdAt",
          Double.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "createdBy",
          UserTrackingInfo.serializer().descriptor,
          annotations,
          isOptional = false
        )
        // Nullable and optional, so input may leave the key out or send null. The non-null Double
        // elements around it are marked required in the descriptor.
        builder.element(
          "createdOnPlatform",
          Platform.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "updatedAt",
          Double.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "updatedBy",
          UserTrackingInfo.serializer().descriptor,
          annotations,
          isOptional = false
        )
        // Here access and invitedEmails are non-null and required. The else branch registers both
        // names as nullable and optional.
        builder.element(
          "access",
          Access.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "invitedEmails",
          SharedAccess.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "skipDocumentTriggerForMigrationAt",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "rootFolderId",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "type",
          AccountType.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "displayName",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "picture",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "logoPicture",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        // The nested descriptor comes from TrackedAccountArtifactsSurrogate's serializer. Wrapping
        // it with .nullable keeps its inner elements and only marks the element as accepting null.
        builder.element(
          "artifacts",
          TrackedAccountArtifactsSurrogate.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        // A String-keyed map of AccountSubscriptionInfo. The .nullable call wraps the whole map,
        // so the element may be null, but the map's values may not, because the value serializer
        // is not nullable.
        builder.element(
          "subscriptions",
          MapSerializer(
            keySerializer = String.serializer(),
            valueSerializer = AccountSubscriptionInfo.serializer()
          ).nullable.descriptor,
          annotations,
          isOptional = true
        )
        // subscriptions (a map, index 15) and subscription (a single value, index 16) are separate
        // elements whose names differ only by the plural, so lookups by name must use the exact
        // spelling.
        builder.element(
          "subscription",
          AccountSubscription.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "stripe",
          AccountStripeInfo.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "settings",
          OrgSettings.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        // The only map in this branch that is neither nullable nor optional. It must be present,
        // but an empty map still matches the descriptor. It sits at index 19.
        builder.element(
          "accounts",
          MapSerializer(
            keySerializer = String.serializer(),
            valueSerializer = OrgMemberProfileInfo.serializer()
          ).descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "aiOptedOut",
          Boolean.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "ssoEnabled",
          Boolean.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        // The last element, at index 22, so the finished descriptor reports 23 elements.
        builder.element(
          "sso",
          OrgSingleSignOn.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
      }
      // Seven elements, and only id is required. type uses AccountType wrapped as nullable here,
      // while branch 8 registers it non-null and required.
      9 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "id",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "type",
          AccountType.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "displayName",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        // email appears only in this branch of the three that share id, type, displayName and
        // picture with it (9, 10 and 24). It pushes picture to index 4 here.
        builder.element(
          "email",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "picture",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "username",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "joinedAt",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
      }
      // Four elements. id, type and displayName sit at indices 0 to 2, as in branch 9, but picture
      // is index 3 here and index 4 there. displayName is required here, while branch 9 makes it
      // optional.
      10 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "id",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "type",
          AccountType.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "displayName",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "picture",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
      }
      // All four elements are nullable and optional, so an empty object fits this descriptor.
      // Visibility also appears in the else branch, where it is required.
      11 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "autoShare",
          AutoShareSetting.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "maxVisibility",
          Visibility.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "disableComments",
          Boolean.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "regions",
          ArtifactRegionSettings.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
      }
      // Two required, non-null String elements: domain at index 0 and organizationId at index 1.
      12 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "domain",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "organizationId",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
      }
      // Four required, non-null String elements. An object that omits any of them, or sends null
      // for one, does not match this descriptor.
      0 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "albedo",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "normal",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "roughness",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "displacement",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
      }
      // Four nullable Boolean elements, all optional. Each can be true, false or null, and an
      // object with none of them still matches.
      1 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "snapToWorld",
          Boolean.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "snapToPlane",
          Boolean.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "snapToAngles",
          Boolean.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "snapToCorners",
          Boolean.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
      }
      // Eighteen elements, all nullable and optional. The counts are Int and the area values
      // Float, while georeferenceLatitude and georeferenceLongitude use Double and
      // georeferenceAltitude and georeferenceRotation use Float. Changing any of these types
      // changes the primitive kind that formats see.
      2 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "vertexCount",
          Int.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "faceCount",
          Int.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "horizontalUpArea",
          Float.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "yMinusArea",
          Float.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "xPlusArea",
          Float.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "xMinusArea",
          Float.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "zPlusArea",
          Float.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "zMinusArea",
          Float.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "totalArea",
          Float.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        // ListSerializer of Float records only the element type, not a length, so a list of 3
        // values and a list of 16 both match. The same holds for bboxCenter and alignmentTransform
        // below.
        builder.element(
          "bboxSize",
          ListSerializer(Float.serializer()).nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "bboxCenter",
          ListSerializer(Float.serializer()).nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "alignmentTransform",
          ListSerializer(Float.serializer()).nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "yAlignmentRotation",
          Float.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        // The only Double elements in this branch are latitude and longitude; the other non-count
        // values are Float.
        builder.element(
          "georeferenceLatitude",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "georeferenceLongitude",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "georeferenceAltitude",
          Float.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "georeferenceRotation",
          Float.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "multistorySplit",
          Boolean.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
      }
      // Fourteen elements. The first thirteen, id through parentJobId, appear unchanged at the
      // head of branches 6, 13, 25 and 28, so those five descriptors share indices 0 to 12.
      // Keeping them aligned means editing that block in all five places.
      3 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "id",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "workspace",
          WorkspaceId.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "captureId",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        // In the shared block only id, captureId, type, status and createdAt are required.
        // workspace, createdBy and everything after createdAt are nullable and optional.
        builder.element(
          "type",
          BatchJobType.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "status",
          BatchJobStatus.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "createdAt",
          Double.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "createdBy",
          UserTrackingInfo.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "startedAt",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "finishedAt",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "error",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "agent",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        // attempt is registered as a Double, so formats see a floating kind for it, not an integer
        // one.
        builder.element(
          "attempt",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "parentJobId",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        // The one element unique to this branch, at index 13, using DeprecatedImageType's
        // descriptor wrapped as nullable.
        builder.element(
          "imageType",
          DeprecatedImageType.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
      }
      // Four required, non-null elements. parts is a list of UploadPartUrl; an empty list matches,
      // and nothing here ties its length to partSize.
      4 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "id",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "type",
          UploadInfoType.serializer().descriptor,
          annotations,
          isOptional = false
        )
        // An Int element, so a value above 2,147,483,647 does not fit its kind.
        builder.element(
          "partSize",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "parts",
          ListSerializer(UploadPartUrl.serializer()).descriptor,
          annotations,
          isOptional = false
        )
      }
      // Four elements, indices 0 to 3. id and the NotificationTargetType-typed type are required;
      // name and image are nullable and optional.
      5 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "id",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "type",
          NotificationTargetType.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "name",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "image",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
      }
      // Starts with the thirteen-element job block from branch 3, then adds thirteen nullable,
      // optional elements at indices 13 to 25, for 26 in all.
      6 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "id",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "workspace",
          WorkspaceId.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "captureId",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "type",
          BatchJobType.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "status",
          BatchJobStatus.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "createdAt",
          Double.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "createdBy",
          UserTrackingInfo.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "startedAt",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "finishedAt",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "error",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "agent",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "attempt",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "parentJobId",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        // branch 7 reuses several of these names in a different order: detail is index 13 here but
        // index 4 there. An index taken from one of the two descriptors does not locate the same
        // field in the other.
        builder.element(
          "detail",
          ProcessingOptionsDetail.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "sampleOrdering",
          SampleOrdering.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "objectMasking",
          Boolean.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "featureSensitivity",
          FeatureSensitivity.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "maxPolygonCount",
          Int.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "maxTextureDimension",
          TextureDimension.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        // A nullable list of TextureMap. A null element and an empty list are distinct values for
        // this descriptor.
        builder.element(
          "outputTextureMaps",
          ListSerializer(TextureMap.serializer()).nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "maxImageDimension",
          Int.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "numKeyframes",
          Int.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "videoKeyframeFPS",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        // maxQueueTimeFactor is index 23 here. branch 25 places it at index 18 and branch 28 at
        // index 13.
        builder.element(
          "maxQueueTimeFactor",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "sessionUrl",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "glb",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
      }
      // Seven nullable, optional elements, all names drawn from branch 6's added fields, so an
      // empty object matches. Indices follow this branch's own order: sampleOrdering is 0 here but
      // 14 in branch 6.
      7 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "sampleOrdering",
          SampleOrdering.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "maxImageDimension",
          Int.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "numKeyframes",
          Int.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "videoKeyframeFPS",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "detail",
          ProcessingOptionsDetail.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "objectMasking",
          Boolean.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "featureSensitivity",
          FeatureSensitivity.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
      }
      // Sixteen required, non-null Int elements, indices 0 to 15. None may be omitted or null, and
      // each value must fit a 32-bit Int.
      15 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "totalPhotoCaptures",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "totalSplats",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "totalGeneratedModels",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "totalScenes",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "layersPerScene",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "minImagesPerCapture",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "minCaptureVideoLengthSeconds",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "maxImagesPerSplat",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "splatVideoLengthSeconds",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "splatVideoSizeMB",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "maxImagesPerPhotoCaptureOnDevice",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "photoCaptureVideoLengthSecondsOnDevice",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "photoCaptureVideoSizeMBOnDevice",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "maxImagesPerPhotoCaptureCloud",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "photoCaptureVideoLengthSecondsCloud",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "photoCaptureVideoSizeMBCloud",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
      }
      // email is a required String at index 0. lastInteractedAt is an optional, nullable Double at
      // index 1.
      16 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "email",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "lastInteractedAt",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
      }
      // Ten nullable String elements, all optional, so an empty object and one holding only name
      // both match.
      17 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "name",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "isoCountryCode",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "country",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "postalCode",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "administrativeArea",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "subAdministrativeArea",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "locality",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "subLocality",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "thoroughfare",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "subThoroughfare",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
      }
      // Ten elements. id, type, tier, expiresAt and product are required; createdAt is optional
      // even though expiresAt is not. product comes last, at index 9, so required elements are not
      // grouped at the front.
      18 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "id",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "type",
          SubscriptionType.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "tier",
          PricingTier.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "createdAt",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "expiresAt",
          Double.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "canceled",
          Boolean.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "trialing",
          Boolean.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "discounted",
          Boolean.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        // A String-to-Boolean map. Its values are non-null Booleans, and only the map as a whole
        // may be null.
        builder.element(
          "accounts",
          MapSerializer(
            keySerializer = String.serializer(),
            valueSerializer = Boolean.serializer()
          ).nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "product",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
      }
      // Eighteen elements, indices 0 to 17. Eight are required: id, createdAt, updatedAt, read,
      // target, type, title and body. The other ten are nullable and optional.
      19 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "id",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "workspace",
          WorkspaceId.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "createdAt",
          Double.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "updatedAt",
          Double.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "accountId",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "forAccountId",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "fromTeamId",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        // read is a required, non-null Boolean while readAt beside it is optional, so the
        // descriptor accepts read set to true with no readAt.
        builder.element(
          "read",
          Boolean.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "readAt",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "sendLease",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        // Maps String keys to PolyNotificationSendResponse. The entries are non-null; only the map
        // may be null.
        builder.element(
          "sendResponses",
          MapSerializer(
            keySerializer = String.serializer(),
            valueSerializer = PolyNotificationSendResponse.serializer()
          ).nullable.descriptor,
          annotations,
          isOptional = true
        )
        // target nests the NotificationTarget descriptor directly, and parentTargets wraps the
        // same descriptor in a nullable list. Both elements therefore share one nested descriptor.
        builder.element(
          "target",
          NotificationTarget.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "parentTargets",
          ListSerializer(NotificationTarget.serializer()).nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "type",
          NotificationType.serializer().descriptor,
          annotations,
          isOptional = false
        )
        // byAccount nests PublicProfileInfo as nullable. The else branch uses the same type,
        // non-null, for account.
        builder.element(
          "byAccount",
          PublicProfileInfo.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "title",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "body",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        // A nullable String-to-String map and the last element, at index 17.
        builder.element(
          "data",
          MapSerializer(
            keySerializer = String.serializer(),
            valueSerializer = String.serializer()
          ).nullable.descriptor,
          annotations,
          isOptional = true
        )
      }
      // Two required String elements: code at index 0 and message at index 1.
      20 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "code",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "message",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
      }
      // Both elements are nullable and optional, so an object with neither key matches. error
      // nests PolyNotificationError's descriptor.
      21 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "messageId",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "error",
          PolyNotificationError.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
      }
      // A single nullable Boolean at index 0. The descriptor reports one element, and an empty
      // object matches.
      22 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "hasCrashedWhileProcessing",
          Boolean.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
      }
      // A single element at index 0, a nullable String marked optional, so an empty object
      // matches.
      23 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "unused",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
      }
      // Five elements with the same names as in branch 9 except email, but in another order.
      // displayName is index 4 here against 2 in branch 9, and picture is index 2 here against 4.
      24 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "id",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "type",
          AccountType.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "picture",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "username",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "displayName",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
      }
      // Starts with the shared thirteen-element job block. It then adds sourceCaptureId,
      // inputMesh, decimationFactor, topology and textureSize as required elements at indices 13
      // to 17, and maxQueueTimeFactor as optional at index 18, for 19 elements. This is the only
      // job branch whose added fields are required.
      25 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "id",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "workspace",
          WorkspaceId.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "captureId",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "type",
          BatchJobType.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "status",
          BatchJobStatus.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "createdAt",
          Double.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "createdBy",
          UserTrackingInfo.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "startedAt",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "finishedAt",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "error",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "agent",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "attempt",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "parentJobId",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "sourceCaptureId",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "inputMesh",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        // decimationFactor is a required Double and textureSize a required Int, so input must
        // supply both, with values that fit those kinds.
        builder.element(
          "decimationFactor",
          Double.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "topology",
          RemeshTopology.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "textureSize",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "maxQueueTimeFactor",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
      }
      // targetId and status, both required. status nests the same BatchJobStatus descriptor that
      // the job branches use.
      26 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "targetId",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "status",
          BatchJobStatus.serializer().descriptor,
          annotations,
          isOptional = false
        )
      }
      // Four required Int counts at indices 0 to 3, followed by two required Float values at
      // indices 4 and 5.
      27 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "fullVertexIndexCount",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "halfVertexIndexCount",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "plainVertexCount",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "texturedVertexCount",
          Int.serializer().descriptor,
          annotations,
          isOptional = false
        )
        // The two consumption values are Float, so formats see a 32-bit floating kind for them,
        // not the integer kind of the counts above.
        builder.element(
          "baseTextureConsumption",
          Float.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "litTextureConsumption",
          Float.serializer().descriptor,
          annotations,
          isOptional = false
        )
      }
      // The shared job block plus one optional maxQueueTimeFactor at index 13, for fourteen
      // elements in all.
      28 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "id",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "workspace",
          WorkspaceId.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "captureId",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "type",
          BatchJobType.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "status",
          BatchJobStatus.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "createdAt",
          Double.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "createdBy",
          UserTrackingInfo.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "startedAt",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "finishedAt",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "error",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "agent",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "attempt",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "parentJobId",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "maxQueueTimeFactor",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
      }
      // The shared job block followed by five nullable, optional elements at indices 13 to 17,
      // eighteen in all. branch 14 repeats these five in the same order at indices 0 to 4.
      13 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "id",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "workspace",
          WorkspaceId.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "captureId",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "type",
          BatchJobType.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "status",
          BatchJobStatus.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "createdAt",
          Double.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "createdBy",
          UserTrackingInfo.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "startedAt",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "finishedAt",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "error",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "agent",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "attempt",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "parentJobId",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "inpaintImageSize",
          Int.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "numInferenceSteps",
          Int.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "tomesdRatio",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "skyPrompt",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "groundPrompt",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
      }
      // The same five elements as the tail of branch 13, all nullable and optional, so an empty
      // object matches. Offset 13 maps each index here to its counterpart in branch 13:
      // tomesdRatio is 2 here and 15 there.
      14 -> {
        val annotations = emptyList<Annotation>()

        builder.element(
          "inpaintImageSize",
          Int.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "numInferenceSteps",
          Int.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "tomesdRatio",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "skyPrompt",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "groundPrompt",
          String.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
      }
      else -> {
        // Reached for every descriptorIndex not listed above, for example -1 or 29. It registers
        // eighteen elements, indices 0 to 17. The first six have the same names, types and
        // optionality as the first six of branch 8, so indices 0 to 5 line up between the two.
        val annotations = emptyList<Annotation>()

        builder.element(
          "id",
          String.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "createdAt",
          Double.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "createdBy",
          UserTrackingInfo.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "createdOnPlatform",
          Platform.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "updatedAt",
          Double.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "updatedBy",
          UserTrackingInfo.serializer().descriptor,
          annotations,
          isOptional = false
        )
        // account is required and nests PublicProfileInfo. The three String-keyed maps below use
        // the same type for their values.
        builder.element(
          "account",
          PublicProfileInfo.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "visibility",
          Visibility.serializer().descriptor,
          annotations,
          isOptional = false
        )
        builder.element(
          "publishedAt",
          Double.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        // access and invitedEmails are nullable and optional here, while branch 8 requires both.
        // teamAccess below uses the same Access type.
        builder.element(
          "access",
          Access.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        // Each of the three maps is nullable as a whole, but its PublicProfileInfo values are not,
        // so a map entry cannot hold null.
        builder.element(
          "accountsShared",
          MapSerializer(
            keySerializer = String.serializer(),
            valueSerializer = PublicProfileInfo.serializer()
          ).nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "invitedEmails",
          SharedAccess.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "inheritedAccess",
          InheritedAccess.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "inheritedAccountsShared",
          MapSerializer(
            keySerializer = String.serializer(),
            valueSerializer = PublicProfileInfo.serializer()
          ).nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "teamAccess",
          Access.serializer().nullable.descriptor,
          annotations,
          isOptional = true
        )
        builder.element(
          "teamAccountsShared",
          MapSerializer(
            keySerializer = String.serializer(),
            valueSerializer = PublicProfileInfo.serializer()
          ).nullable.descriptor,
          annotations,
          isOptional = true
        )
        // workspace is required here, while the job branches and branch 19 make it nullable and
        // optional. Together with type it follows a run of optional elements, so required elements
        // are not grouped at the front here either.
        builder.element(
          "workspace",
          WorkspaceId.serializer().descriptor,
          annotations,
          isOptional = false
        )
        // The final element, index 17, nesting FolderType's descriptor. The finished descriptor
        // reports 18 elements.
        builder.element(
          "type",
          FolderType.serializer().descriptor,
          annotations,
          isOptional = false
        )
      }
    }
  }
}
