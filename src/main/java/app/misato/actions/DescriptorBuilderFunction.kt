/*
 * Runs one of many single-argument behaviours, picked by the index fixed at construction. Each
 * behaviour is an `invoke` branch, and each branch casts its argument to the type it expects, so a
 * wrong argument type throws. The early branches do small jobs: they check a cache entry for
 * expiry, return a map unchanged, increment an integer, look up a serializer, format a key/value
 * entry, build a store or library view intent, or rethrow an exception. Later branches fill a
 * `ClassSerialDescriptorBuilder` with the ordered, named elements of one schema class. No state is
 * kept between calls, so an instance can be reused freely.
 */
package app.misato.actions

import O6.c
import Qd.d0_2
import Rd.l_2
import Sd.D_2
import functions.DescriptorInitializer
import logging.Logger2
import app.schema.AccountType
import app.schema.ActiveMeshType
import app.schema.Access
import app.schema.AlbumItemInfoData
import app.schema.AlbumItemType
import app.schema.ArtifactRegion
import app.schema.CapturePrivacyModel
import app.schema.CaptureMetadata
import app.schema.CaptureScene
import app.schema.CaptureSession
import app.schema.CaptureVersion
import app.schema.ColorGradingParameters
import app.schema.DeprecatedAccountInfoSurrogate
import app.schema.DevicePlatform
import app.schema.FloorplanOptions
import app.schema.FeatureSensitivity
import app.schema.GeoData
import app.schema.GltfModel
import app.schema.InheritedAccess
import app.schema.MeshInfo
import app.schema.ObjectCaptureJob
import app.schema.ObjectCaptureMode
import app.schema.PanoramaInpaintJob
import app.schema.ProcessingInfo
import app.schema.ProcessingOptionsDetail
import app.schema.ProcessingPreset
import app.schema.PublicProfileInfo
import app.schema.RemeshRequestModel
import app.schema.SampleOrdering
import app.schema.SharedAccess
import app.schema.SkyboxType
import app.schema.SourceScene
import app.schema.SubscriptionType
import app.schema.TempCaptureArtifactUrlsSurrogate
import app.schema.TrackedCaptureArtifacts
import app.schema.TrailerInfoData
import app.schema.TrainingData
import app.schema.UserTrackingInfo
import app.schema.Visibility
import app.schema.WorkspaceId
import ai.misato.schema.CaptureBatchJob
import ai.misato.schema.FolderInfo
import ai.misato.schema.PricingTier
import ai.misato.schema.SessionMode
import java.io.IOException
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializerOrNull
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * `caseIndex` is read on every call but never changes, so a given instance always takes the same
 * branch. Indices 0–28 each have their own branch. Every other value, including negatives and
 * anything above 28, takes the final descriptor branch instead of failing.
 */
class DescriptorBuilderFunction(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * The result type depends on the branch. It can be a Boolean, the same Map, an Int, a nullable
     * serializer, a StringBuilder, an Intent, a String or Unit. Case 8 never returns.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when(caseIndex) {
            0 -> {
                // The cast checks only that `p1` is a `Map.Entry`. Because of type erasure, a
                // value that is not a `CachedEntry` fails only when the destructured value is
                // used.
                val entry: Map.Entry<*, CachedEntry> = p1 as Map.Entry<*, CachedEntry>
                val (_, cachedEntry) = entry
                // Expired entries get their file closed and are reported for removal
                if (System.currentTimeMillis() >= cachedEntry.expiresAt) {
                    // Only IOException is caught, so any other exception from `close` leaves
                    // `invoke` before a result is produced. A close that fails and logs still
                    // yields true, so the entry is reported as expired either way. Equality counts
                    // as expired: with `expiresAt` = 5000 and the clock at 5000, the `>=` test
                    // already holds.
                    try {
                        cachedEntry.file.close()
                    } catch (e: IOException) {
                        Logger2.warn(ExpiringFileCache.TAG, "Failed to close expired file", e)
                    }
                    true
                } else {
                    // A live entry is left untouched and its file stays open.
                    false
                }
            }
            1 -> {
                // Returns the same object, only checked to be a Map. A null or non-map argument
                // makes the cast throw.
                p1 as Map<*, *>
            }
            2 -> {
                // `as` binds tighter than `+`, so this is `(p1 as Int) + 1`. For example, 41 gives
                // 42, and `Int.MAX_VALUE` wraps to `Int.MIN_VALUE`.
                p1 as Int + 1
            }
            3 -> {
                val clazz: KClass<Any> = p1 as KClass<Any>
                // The lookup has two steps. A serializer found by `serializerOrNull` is used
                // first. Only when none exists is `d0_2.c` consulted, and a true result gives a
                // `PolymorphicSerializer` for the class. Otherwise the result is null, which
                // callers must handle.
                clazz.serializerOrNull()
                    ?: if (d0_2.c(clazz)) PolymorphicSerializer(clazz) else null
            }
            4 -> {
                // Same two-step lookup as case 3, but a found serializer is handed back wrapped as
                // nullable.
                val clazz: KClass<Any> = p1 as KClass<Any>
                // first try and lookup generated type
                val ks = clazz.serializerOrNull()
                    ?: if (d0_2.c(clazz)) PolymorphicSerializer(clazz) else null
                // A missing serializer stays null instead of being wrapped. The cast to
                // `KSerializer<Any?>` is unchecked.
                if (ks != null) ks.nullable as KSerializer<Any?> else null
            }
            5 -> {
                val entry = p1 as c
                // Output starts as the key followed by `=`. The value part is chosen below.
                val builder = StringBuilder().append(entry.key).append('=')

                // The branch depends on the declaration order of the enum behind `entry.type`, so
                // reordering its constants silently changes which accessor is used. Only ordinal 3
                // is wrapped in double quotes: a key `name` whose `c()` yields `abc` gives
                // `name="abc"`. Ordinal 4 goes through `toString()`, and ordinals above 5 throw.
                when (entry.type.ordinal) {
                    0 -> builder.append(entry.f())
                    1 -> builder.append(entry.d())
                    2 -> builder.append(entry.b())
                    3 -> builder.append('"').append(entry.c()).append('"')
                    4 -> builder.append(entry.e().toString())
                    5 -> builder.append(entry.a())
                    else -> throw NoWhenBranchMatchedException()
                }
                // The StringBuilder itself is returned, not a String, so the caller can keep
                // appending to it.
                builder
            }
            6 -> {
                val context = p1 as Context
                // `setPackage` restricts the intent to that one installed app, so no other handler
                // can answer it.
                val intent = android.content.Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("market://details?id=${context.packageName}")
                    setPackage("com.android.vending")
                }
                // A null from `resolveActivity` means no installed activity accepts the
                // package-restricted intent. In that case a plain web view intent with no package
                // is returned instead, so any app that handles that URL, such as a browser, can
                // open it. Both intents carry the calling app's own package name as the query
                // value.
                if (intent.resolveActivity(context.packageManager) == null) {
                    android.content.Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                    }
                } else {
                    // When the package-restricted intent resolves, it is returned unchanged.
                    intent
                }
            }
            7 -> {
                p1 as Context
                // The context is not used beyond the cast, so every call yields an equal view
                // intent for the same fixed URL.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://app.example/library")
                }
                intent
            }
            8 -> {
                // Rethrows the argument unchanged. If the argument is not an Exception (an Error,
                // or null), the cast itself throws instead of the given value.
                throw p1 as Exception
            }
            9 -> {
                // Element indices 0–4 follow the call order below, and every name must be unique
                // within one builder. Each element's descriptor comes from `l_2` wrapping a
                // `DescriptorInitializer` built with indices 19–23. Those are indices of
                // `DescriptorInitializer`, not of this class.
                val builder: ClassSerialDescriptorBuilder = p1 as ClassSerialDescriptorBuilder
                builder.element("JsonPrimitive", l_2(DescriptorInitializer(19)));
                builder.element("JsonNull", l_2(DescriptorInitializer(20)));
                builder.element("JsonLiteral", l_2(DescriptorInitializer(21)));
                builder.element("JsonObject", l_2(DescriptorInitializer(22)));
                builder.element("JsonArray", l_2(DescriptorInitializer(23)));
                Unit
            }
            10 -> {
                // The key is written into the builder by `D_2.a`, then a colon and the value's
                // `toString`. For example, a value of `JsonPrimitive(1)` makes the result end in
                // `:1`. The result is a finished String, unlike case 5.
                val input: Map.Entry<String, JsonElement> = p1 as Map.Entry<String, JsonElement>
                val builder = StringBuilder()
                D_2.a(input.key, builder)
                builder.append(':').append(input.value).toString()
            }
            11 -> {
                // The branches from here on share one pattern. `element(name, descriptor,
                // annotations, isOptional)` is called once per property, and the call order fixes
                // each element's index. An `isOptional` of true marks an element that may be
                // absent from the input. Registering the same name twice in one builder throws.
                // All three lists here are required, and their String items are non-null.
                val cBuilder = p1 as ClassSerialDescriptorBuilder
                // A single empty annotation list is reused for every element, since none of these
                // properties carry annotations.
                val none: List<Annotation> = emptyList()
                cBuilder.element("owner", listSerialDescriptor(String.serializer().descriptor), none, false);
                cBuilder.element("edit", listSerialDescriptor(String.serializer().descriptor), none, false);
                cBuilder.element("view", listSerialDescriptor(String.serializer().descriptor), none, false);
                Unit
            }
            12 -> {
                val cBuilder = p1 as ClassSerialDescriptorBuilder
                val none: List<Annotation> = emptyList()
                // Only `id` is required. All the other elements are both nullable and optional.
                cBuilder.element("id", String.serializer().descriptor, none, false);
                cBuilder.element("type", AccountType.serializer().nullable.descriptor, none, true);
                cBuilder.element("displayName", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("email", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("picture", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("username", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("lastInteractedAt", Double.serializer().nullable.descriptor, none, true);
                // The nullable wrapper applies to the list, not its items, so a present
                // `sourceTeamIds` list cannot hold null strings.
                cBuilder.element("sourceTeamIds", ListSerializer(String.serializer()).nullable.descriptor, none, true);
                Unit
            }
            13 -> {
                val cBuilder = p1 as ClassSerialDescriptorBuilder
                val none: List<Annotation> = emptyList()
                // Only `name` is required. `notificationsCodeVersion` is an Int while the
                // timestamps are Doubles.
                cBuilder.element("name", String.serializer().descriptor, none, false);
                cBuilder.element("updatedAt", Double.serializer().nullable.descriptor, none, true);
                cBuilder.element("platform", DevicePlatform.serializer().nullable.descriptor, none, true);
                cBuilder.element("notificationsCodeVersion", Int.serializer().nullable.descriptor, none, true);
                cBuilder.element("notificationsAuthorized", Boolean.serializer().nullable.descriptor, none, true);
                cBuilder.element("notificationsAuthorizedAt", Double.serializer().nullable.descriptor, none, true);
                cBuilder.element("fcmToken", String.serializer().nullable.descriptor, none, true);
                Unit
            }
            14 -> {
                val cBuilder = p1 as ClassSerialDescriptorBuilder
                val none: List<Annotation> = emptyList()
                // Same first five elements (indices 0–4) as case 12. Here `hasDefaultPicture`
                // takes index 5, so `username` moves to 6, and the case-12 elements
                // `lastInteractedAt` and `sourceTeamIds` are absent.
                cBuilder.element("id", String.serializer().descriptor, none, false);
                cBuilder.element("type", AccountType.serializer().nullable.descriptor, none, true);
                cBuilder.element("displayName", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("email", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("picture", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("hasDefaultPicture", Boolean.serializer().nullable.descriptor, none, true);
                cBuilder.element("username", String.serializer().nullable.descriptor, none, true);
                Unit
            }
            15 -> {
                val cBuilder = p1 as ClassSerialDescriptorBuilder
                val none: List<Annotation> = emptyList()
                // Required elements are `id`, `type`, `tier` and `expiresAt`. `createdAt` may be
                // missing, but `expiresAt` may not.
                cBuilder.element("id", String.serializer().descriptor, none, false);
                cBuilder.element("type", SubscriptionType.serializer().descriptor, none, false);
                cBuilder.element("tier", PricingTier.serializer().descriptor, none, false);
                cBuilder.element("createdAt", Double.serializer().nullable.descriptor, none, true);
                cBuilder.element("expiresAt", Double.serializer().descriptor, none, false);
                cBuilder.element("canceled", Boolean.serializer().nullable.descriptor, none, true);
                cBuilder.element("ownedSeats", Int.serializer().nullable.descriptor, none, true);
                cBuilder.element("discounted", Boolean.serializer().nullable.descriptor, none, true);
                cBuilder.element("trialing", Boolean.serializer().nullable.descriptor, none, true);
                cBuilder.element("teamId", String.serializer().nullable.descriptor, none, true);
                Unit
            }
            16 -> {
                val cBuilder = p1 as ClassSerialDescriptorBuilder
                val none: List<Annotation> = emptyList()
                // Same elements as case 15 without `id`, so every index here is one lower. For
                // example, `expiresAt` is 3 here but 4 in case 15.
                cBuilder.element("type", SubscriptionType.serializer().descriptor, none, false);
                cBuilder.element("tier", PricingTier.serializer().descriptor, none, false);
                cBuilder.element("createdAt", Double.serializer().nullable.descriptor, none, true);
                cBuilder.element("expiresAt", Double.serializer().descriptor, none, false);
                cBuilder.element("canceled", Boolean.serializer().nullable.descriptor, none, true);
                cBuilder.element("ownedSeats", Int.serializer().nullable.descriptor, none, true);
                cBuilder.element("discounted", Boolean.serializer().nullable.descriptor, none, true);
                cBuilder.element("trialing", Boolean.serializer().nullable.descriptor, none, true);
                cBuilder.element("teamId", String.serializer().nullable.descriptor, none, true);
                Unit
            }
            17 -> {
                val cBuilder = p1 as ClassSerialDescriptorBuilder
                val none: List<Annotation> = emptyList()
                // 21 elements, of which nine are required: `id`, `createdAt`, `createdBy`,
                // `updatedAt`, `updatedBy`, `account`, `visibility`, `name` and `description`.
                cBuilder.element("id", String.serializer().descriptor, none, false);
                cBuilder.element("createdAt", Double.serializer().descriptor, none, false);
                cBuilder.element("createdBy", UserTrackingInfo.serializer().descriptor, none, false);
                cBuilder.element("createdOnPlatform", DevicePlatform.serializer().nullable.descriptor, none, true);
                cBuilder.element("updatedAt", Double.serializer().descriptor, none, false);
                cBuilder.element("updatedBy", UserTrackingInfo.serializer().descriptor, none, false);
                cBuilder.element("workspace", WorkspaceId.serializer().nullable.descriptor, none, true);
                cBuilder.element("account", PublicProfileInfo.serializer().descriptor, none, false);
                cBuilder.element("visibility", Visibility.serializer().descriptor, none, false);
                cBuilder.element("publishedAt", Double.serializer().nullable.descriptor, none, true);
                cBuilder.element("access", Access.serializer().nullable.descriptor, none, true);
                // Each of the three `*AccountsShared` maps is keyed by String and may itself be
                // null or absent, but its PublicProfileInfo values are non-null.
                cBuilder.element("accountsShared", MapSerializer(String.serializer(), PublicProfileInfo.serializer()).nullable.descriptor, none, true);
                cBuilder.element("invitedEmails", SharedAccess.serializer().nullable.descriptor, none, true);
                cBuilder.element("inheritedAccess", InheritedAccess.serializer().nullable.descriptor, none, true);
                cBuilder.element("inheritedAccountsShared", MapSerializer(String.serializer(), PublicProfileInfo.serializer()).nullable.descriptor, none, true);
                cBuilder.element("teamAccess", Access.serializer().nullable.descriptor, none, true);
                cBuilder.element("teamAccountsShared", MapSerializer(String.serializer(), PublicProfileInfo.serializer()).nullable.descriptor, none, true);
                cBuilder.element("name", String.serializer().descriptor, none, false);
                cBuilder.element("description", String.serializer().descriptor, none, false);
                cBuilder.element("captures", MapSerializer(String.serializer(), Boolean.serializer()).nullable.descriptor, none, true);
                // `content` values use `AlbumItemInfoData`, whose elements are laid out by case
                // 18.
                cBuilder.element("content", MapSerializer(String.serializer(), AlbumItemInfoData.serializer()).nullable.descriptor, none, true);
                Unit
            }
            18 -> {
                val cBuilder = p1 as ClassSerialDescriptorBuilder
                val none: List<Annotation> = emptyList()
                // Both elements are required, and neither is nullable.
                cBuilder.element("type", AlbumItemType.serializer().descriptor, none, false);
                cBuilder.element("propagateAccess", Boolean.serializer().descriptor, none, false);
                Unit
            }
            19 -> {
                val cBuilder = p1 as ClassSerialDescriptorBuilder
                val none: List<Annotation> = emptyList()
                // Uses names that also appear in case 17, but in a different order. For example,
                // `publishedAt` is index 3 here and index 9 there, so indices cannot be shared
                // between the two layouts.
                cBuilder.element("id", String.serializer().descriptor, none, false);
                cBuilder.element("createdAt", Double.serializer().descriptor, none, false);
                cBuilder.element("updatedAt", Double.serializer().descriptor, none, false);
                cBuilder.element("publishedAt", Double.serializer().nullable.descriptor, none, true);
                cBuilder.element("name", String.serializer().descriptor, none, false);
                cBuilder.element("description", String.serializer().descriptor, none, false);
                cBuilder.element("account", PublicProfileInfo.serializer().descriptor, none, false);
                cBuilder.element("visibility", Visibility.serializer().descriptor, none, false);
                cBuilder.element("captures", MapSerializer(String.serializer(), Boolean.serializer()).nullable.descriptor, none, true);
                Unit
            }
            20 -> {
                val cBuilder = p1 as ClassSerialDescriptorBuilder
                val none: List<Annotation> = emptyList()
                // A single required element.
                cBuilder.element("main", ArtifactRegion.serializer().descriptor, none, false);
                Unit
            }
            21 -> {
                val cBuilder = p1 as ClassSerialDescriptorBuilder
                val none: List<Annotation> = emptyList()
                // `size` is declared as an Int, unlike the Long `downloadSize` in other layouts.
                // `region` is the only optional element.
                cBuilder.element("size", Int.serializer().descriptor, none, false);
                cBuilder.element("timestamp", Double.serializer().descriptor, none, false);
                cBuilder.element("md5", String.serializer().descriptor, none, false);
                cBuilder.element("region", ArtifactRegion.serializer().nullable.descriptor, none, true);
                Unit
            }
            22 -> {
                val cBuilder = p1 as ClassSerialDescriptorBuilder
                val none: List<Annotation> = emptyList()
                // All three elements are optional, so an object with none of them still matches
                // this layout.
                cBuilder.element("maxImagesSplatFree", Int.serializer().nullable.descriptor, none, true);
                cBuilder.element("maxVideoLengthSecondsSplatFree", Int.serializer().nullable.descriptor, none, true);
                cBuilder.element("maxQueueTimeFactorSplatPro", Double.serializer().nullable.descriptor, none, true);
                Unit
            }
            23 -> {
                val cBuilder = p1 as ClassSerialDescriptorBuilder
                val none: List<Annotation> = emptyList()
                // Both lists hold non-null floats and are required. The list descriptor does not
                // fix how many items each holds.
                cBuilder.element("center", listSerialDescriptor(Float.serializer().descriptor), none, false);
                cBuilder.element("halfExtent", listSerialDescriptor(Float.serializer().descriptor), none, false);
                Unit
            }
            24 -> {
                val cBuilder = p1 as ClassSerialDescriptorBuilder
                val none: List<Annotation> = emptyList()
                // 53 elements, with `id` at index 0. Here `description` is nullable and optional,
                // whereas in case 17 it is required.
                cBuilder.element("id", String.serializer().descriptor, none, false);
                cBuilder.element("createdAt", Double.serializer().descriptor, none, false);
                cBuilder.element("createdBy", UserTrackingInfo.serializer().descriptor, none, false);
                cBuilder.element("createdOnPlatform", DevicePlatform.serializer().nullable.descriptor, none, true);
                cBuilder.element("updatedAt", Double.serializer().descriptor, none, false);
                cBuilder.element("updatedBy", UserTrackingInfo.serializer().descriptor, none, false);
                cBuilder.element("workspace", WorkspaceId.serializer().nullable.descriptor, none, true);
                cBuilder.element("folder", FolderInfo.serializer().nullable.descriptor, none, true);
                cBuilder.element("account", PublicProfileInfo.serializer().descriptor, none, false);
                cBuilder.element("visibility", Visibility.serializer().descriptor, none, false);
                cBuilder.element("publishedAt", Double.serializer().nullable.descriptor, none, true);
                cBuilder.element("access", Access.serializer().nullable.descriptor, none, true);
                cBuilder.element("accountsShared", MapSerializer(String.serializer(), PublicProfileInfo.serializer()).nullable.descriptor, none, true);
                cBuilder.element("invitedEmails", SharedAccess.serializer().nullable.descriptor, none, true);
                cBuilder.element("inheritedAccess", InheritedAccess.serializer().nullable.descriptor, none, true);
                cBuilder.element("inheritedAccountsShared", MapSerializer(String.serializer(), PublicProfileInfo.serializer()).nullable.descriptor, none, true);
                cBuilder.element("teamAccess", Access.serializer().nullable.descriptor, none, true);
                cBuilder.element("teamAccountsShared", MapSerializer(String.serializer(), PublicProfileInfo.serializer()).nullable.descriptor, none, true);
                cBuilder.element("name", String.serializer().descriptor, none, false);
                cBuilder.element("devicePresence", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("description", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("aiDescription", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("tags", ListSerializer(String.serializer()).nullable.descriptor, none, true);
                cBuilder.element("aiTags", ListSerializer(String.serializer()).nullable.descriptor, none, true);
                cBuilder.element("sourceId", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("sourceScene", SourceScene.serializer().nullable.descriptor, none, true);
                // After `name`, only `session` and `privacy` are required. Every later element may
                // be absent.
                cBuilder.element("session", CaptureSession.serializer().descriptor, none, false);
                cBuilder.element("privacy", CapturePrivacyModel.serializer().descriptor, none, false);
                cBuilder.element("versions", MapSerializer(String.serializer(), CaptureVersion.serializer()).nullable.descriptor, none, true);
                cBuilder.element("currentVersion", CaptureMetadata.serializer().nullable.descriptor, none, true);
                cBuilder.element("artifacts", TrackedCaptureArtifacts.serializer().nullable.descriptor, none, true);
                cBuilder.element("tempArtifactUrls", TempCaptureArtifactUrlsSurrogate.serializer().nullable.descriptor, none, true);
                cBuilder.element("backgroundColor", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("skyboxType", SkyboxType.serializer().nullable.descriptor, none, true);
                cBuilder.element("colorGrading", ColorGradingParameters.serializer().nullable.descriptor, none, true);
                cBuilder.element("floorplanOptions", FloorplanOptions.serializer().nullable.descriptor, none, true);
                cBuilder.element("processingInfo", ProcessingInfo.serializer().nullable.descriptor, none, true);
                cBuilder.element("trainingData", TrainingData.serializer().nullable.descriptor, none, true);
                cBuilder.element("panoramaInpaintJob", PanoramaInpaintJob.serializer().nullable.descriptor, none, true);
                cBuilder.element("remeshRequest", RemeshRequestModel.serializer().nullable.descriptor, none, true);
                cBuilder.element("disableComments", Boolean.serializer().nullable.descriptor, none, true);
                cBuilder.element("scene", CaptureScene.serializer().nullable.descriptor, none, true);
                cBuilder.element("meshInfo", MeshInfo.serializer().nullable.descriptor, none, true);
                cBuilder.element("trailerInfo", TrailerInfoData.serializer().nullable.descriptor, none, true);
                cBuilder.element("hasAccurateScale", Boolean.serializer().nullable.descriptor, none, true);
                cBuilder.element("numKeyframes", Int.serializer().nullable.descriptor, none, true);
                cBuilder.element("videoKeyframeFPS", Double.serializer().nullable.descriptor, none, true);
                cBuilder.element("sessionDuration", Double.serializer().nullable.descriptor, none, true);
                cBuilder.element("processingDuration", Double.serializer().nullable.descriptor, none, true);
                cBuilder.element("processingVersion", String.serializer().nullable.descriptor, none, true);
                // `downloadSize` uses Long where most counts in this layout use Int.
                cBuilder.element("downloadSize", Long.serializer().nullable.descriptor, none, true);
                cBuilder.element("rating", Int.serializer().nullable.descriptor, none, true);
                cBuilder.element("feedback", String.serializer().nullable.descriptor, none, true);
                Unit
            }
            25 -> {
                val cBuilder = p1 as ClassSerialDescriptorBuilder
                val none: List<Annotation> = emptyList()
                // `id` and `thumbnail` are required, while `videoTrailer` may be missing or null.
                cBuilder.element("id", String.serializer().descriptor, none, false);
                cBuilder.element("thumbnail", String.serializer().descriptor, none, false);
                cBuilder.element("videoTrailer", String.serializer().nullable.descriptor, none, true);
                Unit
            }
            26 -> {
                val cBuilder = p1 as ClassSerialDescriptorBuilder
                val none: List<Annotation> = emptyList()
                // `hideLocation` must be present as a non-null Boolean. `savable` may be absent.
                cBuilder.element("hideLocation", Boolean.serializer().descriptor, none, false);
                cBuilder.element("savable", Boolean.serializer().nullable.descriptor, none, true);
                Unit
            }
            27 -> {
                val cBuilder = p1 as ClassSerialDescriptorBuilder
                val none: List<Annotation> = emptyList()
                // Both elements are optional. The camera transform is a nullable list of non-null
                // floats whose length is not fixed by the descriptor.
                cBuilder.element("initialCameraTransform", ListSerializer(Float.serializer()).nullable.descriptor, none, true);
                cBuilder.element("activeMeshType", ActiveMeshType.serializer().nullable.descriptor, none, true);
                Unit
            }
            28 -> {
                val cBuilder = p1 as ClassSerialDescriptorBuilder
                val none: List<Annotation> = emptyList()
                // All 19 elements are nullable and optional, so an empty object matches this
                // layout.
                cBuilder.element("mode", SessionMode.serializer().nullable.descriptor, none, true);
                cBuilder.element("untexturedMeshVertexCount", Int.serializer().nullable.descriptor, none, true);
                cBuilder.element("untexturedMeshSurfaceArea", Float.serializer().nullable.descriptor, none, true);
                cBuilder.element("estimatedLidarPreset", ProcessingPreset.serializer().nullable.descriptor, none, true);
                cBuilder.element("geoData", GeoData.serializer().nullable.descriptor, none, true);
                cBuilder.element("job", ObjectCaptureJob.serializer().nullable.descriptor, none, true);
                cBuilder.element("batchJob", CaptureBatchJob.serializer().nullable.descriptor, none, true);
                cBuilder.element("sampleOrdering", SampleOrdering.serializer().nullable.descriptor, none, true);
                cBuilder.element("imported", Boolean.serializer().nullable.descriptor, none, true);
                cBuilder.element("cameraMake", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("cameraModel", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("device", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("appVersion", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("sessionCrashed", Boolean.serializer().nullable.descriptor, none, true);
                cBuilder.element("drone", Boolean.serializer().nullable.descriptor, none, true);
                cBuilder.element("duration", Double.serializer().nullable.descriptor, none, true);
                cBuilder.element("error", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("objectCaptureMode", ObjectCaptureMode.serializer().nullable.descriptor, none, true);
                cBuilder.element("nonLidar", Boolean.serializer().nullable.descriptor, none, true);
                Unit
            }
            else -> {
                // Reached for every index not matched above, such as 29 or -1. The eight required
                // elements are `id`, `createdAt`, `updatedAt`, `account`, `name`, `visibility`,
                // `thumbnail` and `glb`.
                val cBuilder = p1 as ClassSerialDescriptorBuilder
                val none: List<Annotation> = emptyList()
                cBuilder.element("id", String.serializer().descriptor, none, false);
                cBuilder.element("createdAt", Double.serializer().descriptor, none, false);
                cBuilder.element("createdOnPlatform", DevicePlatform.serializer().nullable.descriptor, none, true);
                cBuilder.element("publishedAt", Double.serializer().nullable.descriptor, none, true);
                cBuilder.element("updatedAt", Double.serializer().descriptor, none, false);
                // `account` here uses `DeprecatedAccountInfoSurrogate`, where cases 17, 19 and 24
                // use `PublicProfileInfo`.
                cBuilder.element("account", DeprecatedAccountInfoSurrogate.serializer().descriptor, none, false);
                cBuilder.element("name", String.serializer().descriptor, none, false);
                cBuilder.element("description", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("aiDescription", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("tags", ListSerializer(String.serializer()).nullable.descriptor, none, true);
                cBuilder.element("aiTags", ListSerializer(String.serializer()).nullable.descriptor, none, true);
                cBuilder.element("visibility", Visibility.serializer().descriptor, none, false);
                cBuilder.element("artifacts", TrackedCaptureArtifacts.serializer().nullable.descriptor, none, true);
                cBuilder.element("thumbnail", String.serializer().descriptor, none, false);
                cBuilder.element("videoTrailer", String.serializer().nullable.descriptor, none, true);
                // `glb` is a required String, while the `gltf` model element after it is optional.
                cBuilder.element("glb", String.serializer().descriptor, none, false);
                cBuilder.element("gltf", GltfModel.serializer().nullable.descriptor, none, true);
                cBuilder.element("placeholderGlb", Boolean.serializer().nullable.descriptor, none, true);
                cBuilder.element("skybox", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("skyboxBasis", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("skyboxType", SkyboxType.serializer().nullable.descriptor, none, true);
                cBuilder.element("splatPly", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("splat", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("optimizedRoomplanJson", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("editedRoomplanJson", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("backgroundColor", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("colorGrading", ColorGradingParameters.serializer().nullable.descriptor, none, true);
                cBuilder.element("scene", CaptureScene.serializer().nullable.descriptor, none, true);
                cBuilder.element("mode", SessionMode.serializer().nullable.descriptor, none, true);
                cBuilder.element("geoData", GeoData.serializer().nullable.descriptor, none, true);
                cBuilder.element("imported", Boolean.serializer().nullable.descriptor, none, true);
                cBuilder.element("drone", Boolean.serializer().nullable.descriptor, none, true);
                cBuilder.element("savable", Boolean.serializer().nullable.descriptor, none, true);
                cBuilder.element("sourceId", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("likes", Int.serializer().nullable.descriptor, none, true);
                cBuilder.element("numKeyframes", Int.serializer().nullable.descriptor, none, true);
                cBuilder.element("videoKeyframeFPS", Double.serializer().nullable.descriptor, none, true);
                cBuilder.element("device", String.serializer().nullable.descriptor, none, true);
                cBuilder.element("detail", ProcessingOptionsDetail.serializer().nullable.descriptor, none, true);
                cBuilder.element("sampleOrdering", SampleOrdering.serializer().nullable.descriptor, none, true);
                cBuilder.element("objectMasking", Boolean.serializer().nullable.descriptor, none, true);
                cBuilder.element("featureSensitivity", FeatureSensitivity.serializer().nullable.descriptor, none, true);
                cBuilder.element("vertexCount", Int.serializer().nullable.descriptor, none, true);
                cBuilder.element("multistorySplit", Boolean.serializer().nullable.descriptor, none, true);
                cBuilder.element("sessionDuration", Double.serializer().nullable.descriptor, none, true);
                cBuilder.element("processingDuration", Double.serializer().nullable.descriptor, none, true);
                // As in case 24, `downloadSize` is a nullable Long.
                cBuilder.element("downloadSize", Long.serializer().nullable.descriptor, none, true);
                cBuilder.element("frames", String.serializer().nullable.descriptor, none, true);
                // The last element, so it has the highest index in this layout. It is a nullable
                // list of non-null floats.
                cBuilder.element("alignmentTransform", ListSerializer(Float.serializer()).nullable.descriptor, none, true);
                Unit
            }
        }
    }
}
