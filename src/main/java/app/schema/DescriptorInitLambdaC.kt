/*
 * Builds the element layouts of kotlinx.serialization class descriptors, one fixed layout per
 * value of `index`. A `DescriptorInitLambdaC` is made with an index and then invoked with a
 * `ClassSerialDescriptorBuilder`. The matching `when` branch then registers that layout's named
 * elements on the builder. The order of the `element` calls sets each element's position in the
 * finished descriptor, and encoders and decoders address elements by that position. In every
 * branch an element is marked optional exactly when its descriptor is nullable. Index values
 * outside 0..28 all fall into the final branch.
 */
package app.schema

import ai.misato.schema.AttributedAction
import ai.misato.schema.FolderInfo
import ai.misato.schema.PricingTier
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Callable object whose constructor-fixed `index` picks which layout `invoke` writes. One instance
 * always produces the same element list, so instances with the same index are interchangeable.
 */
class DescriptorInitLambdaC(
    val index: Int
) : (Any?) -> Unit {
    /**
     * Adds elements to the builder given as `it` and returns nothing, so the builder is changed in
     * place. A builder rejects a second element with an already registered name, so invoking this
     * twice with the same index on one builder throws on the first repeated name.
     */
    override fun invoke(it: Any?) {
        // Each branch casts first, so an argument that is not a `ClassSerialDescriptorBuilder`,
        // including null, fails with an exception before any element is added.
        when (index) {
            // Two required elements: a string id followed by a `FolderType` value, at positions 0
            // and 1.
            0 -> {
                it as ClassSerialDescriptorBuilder
                // Arguments are the element name, its child descriptor, an empty annotation list
                // and the isOptional flag. The flag is false here, so the element is treated as
                // always present.
                it.element("id", String.serializer().descriptor, emptyList(), false)
                it.element("type", FolderType.serializer().descriptor, emptyList(), false)
            }
            // The largest layout, with 31 elements at positions 0 to 30. Its required elements are
            // id, the created and updated times and users, account, visibility, layers, name,
            // description and tags. Every other element is nullable and optional.
            1 -> {
                it as ClassSerialDescriptorBuilder
                it.element("id", String.serializer().descriptor, emptyList(), false)
                it.element("createdAt", Long.serializer().descriptor, emptyList(), false)
                it.element("createdBy", UserTrackingInfo.serializer().descriptor, emptyList(), false)
                // `.nullable` lets the element hold null. The `true` flag separately marks it as
                // one that may be missing from encoded input. In every branch these two go
                // together.
                it.element("createdOnPlatform", DevicePlatform.serializer().nullable.descriptor, emptyList(), true)
                it.element("updatedAt", Long.serializer().descriptor, emptyList(), false)
                it.element("updatedBy", UserTrackingInfo.serializer().descriptor, emptyList(), false)
                it.element("workspace", WorkspaceInfo.serializer().nullable.descriptor, emptyList(), true)
                it.element("folder", FolderInfo.serializer().nullable.descriptor, emptyList(), true)
                it.element("account", PublicProfileInfo.serializer().descriptor, emptyList(), false)
                it.element("visibility", Visibility.serializer().descriptor, emptyList(), false)
                it.element("publishedAt", Long.serializer().nullable.descriptor, emptyList(), true)
                it.element("access", Access.serializer().nullable.descriptor, emptyList(), true)
                // Three map-valued sharing elements (accountsShared, inheritedAccountsShared,
                // teamAccountsShared) share the same string-to-`PublicProfileInfo` map shape. Each
                // may be null or absent.
                it.element("accountsShared", MapSerializer(String.serializer(), PublicProfileInfo.serializer()).nullable.descriptor, emptyList(), true)
                it.element("invitedEmails", SharedAccess.serializer().nullable.descriptor, emptyList(), true)
                it.element("inheritedAccess", InheritedAccess.serializer().nullable.descriptor, emptyList(), true)
                it.element("inheritedAccountsShared", MapSerializer(String.serializer(), PublicProfileInfo.serializer()).nullable.descriptor, emptyList(), true)
                it.element("teamAccess", Access.serializer().nullable.descriptor, emptyList(), true)
                it.element("teamAccountsShared", MapSerializer(String.serializer(), PublicProfileInfo.serializer()).nullable.descriptor, emptyList(), true)
                // Unlike the sharing maps, `layers` is a required, non-nullable map from string
                // keys to `SceneLayer` values.
                it.element("layers", MapSerializer(String.serializer(), SceneLayer.serializer()).descriptor, emptyList(), false)
                // `history` and `queue` both hold lists of `AttributedAction` and may each be null
                // or absent.
                it.element("history", ListSerializer(AttributedAction.serializer()).nullable.descriptor, emptyList(), true)
                it.element("queue", ListSerializer(AttributedAction.serializer()).nullable.descriptor, emptyList(), true)
                // Stored as a plain list of doubles with no fixed length in the descriptor. Any
                // length check has to happen elsewhere.
                it.element("pointOfView", ListSerializer(Double.serializer()).nullable.descriptor, emptyList(), true)
                it.element("backgroundColor", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("skyboxBasis", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("skyboxType", SkyboxType.serializer().nullable.descriptor, emptyList(), true)
                // name, description and tags are required. Even a scene with no tags therefore
                // carries an empty list under `tags`.
                it.element("name", String.serializer().descriptor, emptyList(), false)
                it.element("description", String.serializer().descriptor, emptyList(), false)
                it.element("tags", ListSerializer(String.serializer()).descriptor, emptyList(), false)
                it.element("thumbnail", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("videoTrailer", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("artifacts", TrackedSceneArtifacts.serializer().nullable.descriptor, emptyList(), true)
            }
            // Three elements: a required action type, a required list of layers, and an optional
            // nullable order. This is the same tail as index 3, without index 3's five leading
            // elements.
            2 -> {
                it as ClassSerialDescriptorBuilder
                it.element("type", Action.Type.serializer().descriptor, emptyList(), false)
                it.element("layers", ListSerializer(SceneLayer.serializer()).descriptor, emptyList(), false)
                // Here `order` is a nullable optional Int, while indexes 4 and 13 declare `order`
                // as a required non-null Int.
                it.element("order", Int.serializer().nullable.descriptor, emptyList(), true)
            }
            // Indexes 3 through 12 all open with the same five elements (createdAt, createdBy,
            // createdOnPlatform, groupId, groupName) and then `type`. The header therefore fills
            // positions 0 to 4, `type` is always at position 5, and the remaining elements start
            // at 6.
            3 -> {
                it as ClassSerialDescriptorBuilder
                // Within this five-element header, createdAt and createdBy are required, while
                // createdOnPlatform, groupId and groupName are nullable and optional.
                it.element("createdAt", Long.serializer().descriptor, emptyList(), false)
                it.element("createdBy", String.serializer().descriptor, emptyList(), false)
                it.element("createdOnPlatform", DevicePlatform.serializer().nullable.descriptor, emptyList(), true)
                it.element("groupId", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("groupName", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("type", Action.Type.serializer().descriptor, emptyList(), false)
                // Position 6 here. In index 2 the same `layers` element sits at position 1,
                // because index 2 has no header.
                it.element("layers", ListSerializer(SceneLayer.serializer()).descriptor, emptyList(), false)
                it.element("order", Int.serializer().nullable.descriptor, emptyList(), true)
            }
            // Header plus type, then layerId and order. Apart from the header this matches index
            // 13, so each field sits five positions later than in index 13 (order: 7 here versus 2
            // there).
            4 -> {
                it as ClassSerialDescriptorBuilder
                it.element("createdAt", Long.serializer().descriptor, emptyList(), false)
                it.element("createdBy", String.serializer().descriptor, emptyList(), false)
                it.element("createdOnPlatform", DevicePlatform.serializer().nullable.descriptor, emptyList(), true)
                it.element("groupId", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("groupName", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("type", Action.Type.serializer().descriptor, emptyList(), false)
                it.element("layerId", String.serializer().descriptor, emptyList(), false)
                // Required and non-nullable, unlike the optional `order` in indexes 2 and 3.
                it.element("order", Int.serializer().descriptor, emptyList(), false)
            }
            // Header plus type, then a required list of layer id strings. The tail matches index
            // 14.
            5 -> {
                it as ClassSerialDescriptorBuilder
                it.element("createdAt", Long.serializer().descriptor, emptyList(), false)
                it.element("createdBy", String.serializer().descriptor, emptyList(), false)
                it.element("createdOnPlatform", DevicePlatform.serializer().nullable.descriptor, emptyList(), true)
                it.element("groupId", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("groupName", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("type", Action.Type.serializer().descriptor, emptyList(), false)
                // A list, so several layer ids travel in one element; an empty list is still a
                // present value.
                it.element("layerIds", ListSerializer(String.serializer()).descriptor, emptyList(), false)
            }
            // Header plus type, layerId and a required list of `Transformation` values. The tail
            // matches index 15. For example, `transformLocks` is position 7 here and position 2 in
            // index 15.
            6 -> {
                it as ClassSerialDescriptorBuilder
                it.element("createdAt", Long.serializer().descriptor, emptyList(), false)
                it.element("createdBy", String.serializer().descriptor, emptyList(), false)
                it.element("createdOnPlatform", DevicePlatform.serializer().nullable.descriptor, emptyList(), true)
                it.element("groupId", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("groupName", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("type", Action.Type.serializer().descriptor, emptyList(), false)
                it.element("layerId", String.serializer().descriptor, emptyList(), false)
                it.element("transformLocks", ListSerializer(Transformation.serializer()).descriptor, emptyList(), false)
            }
            // Header plus type, layerId and a required string name. The tail matches index 16.
            7 -> {
                it as ClassSerialDescriptorBuilder
                it.element("createdAt", Long.serializer().descriptor, emptyList(), false)
                it.element("createdBy", String.serializer().descriptor, emptyList(), false)
                it.element("createdOnPlatform", DevicePlatform.serializer().nullable.descriptor, emptyList(), true)
                it.element("groupId", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("groupName", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("type", Action.Type.serializer().descriptor, emptyList(), false)
                it.element("layerId", String.serializer().descriptor, emptyList(), false)
                it.element("name", String.serializer().descriptor, emptyList(), false)
            }
            // Header plus type, layerId, and two nullable optional elements typed
            // `SceneCaptureModel` and `BatchJobStatus`. The tail matches index 17, and index 24
            // uses the same two element types.
            8 -> {
                it as ClassSerialDescriptorBuilder
                it.element("createdAt", Long.serializer().descriptor, emptyList(), false)
                it.element("createdBy", String.serializer().descriptor, emptyList(), false)
                it.element("createdOnPlatform", DevicePlatform.serializer().nullable.descriptor, emptyList(), true)
                it.element("groupId", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("groupName", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("type", Action.Type.serializer().descriptor, emptyList(), false)
                it.element("layerId", String.serializer().descriptor, emptyList(), false)
                // Both trailing elements may be left out of input or carry null. Only type,
                // layerId and the required header fields must appear.
                it.element("model", SceneCaptureModel.serializer().nullable.descriptor, emptyList(), true)
                it.element("processingStatus", BatchJobStatus.serializer().nullable.descriptor, emptyList(), true)
            }
            // Header plus type and a required list of `SceneLayer` values, with no order element.
            // The tail matches index 18.
            9 -> {
                it as ClassSerialDescriptorBuilder
                it.element("createdAt", Long.serializer().descriptor, emptyList(), false)
                it.element("createdBy", String.serializer().descriptor, emptyList(), false)
                it.element("createdOnPlatform", DevicePlatform.serializer().nullable.descriptor, emptyList(), true)
                it.element("groupId", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("groupName", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("type", Action.Type.serializer().descriptor, emptyList(), false)
                it.element("layers", ListSerializer(SceneLayer.serializer()).descriptor, emptyList(), false)
            }
            // Header plus type and a single required layerId, the shortest of the header-prefixed
            // layouts at seven elements. The tail matches index 19.
            10 -> {
                it as ClassSerialDescriptorBuilder
                it.element("createdAt", Long.serializer().descriptor, emptyList(), false)
                it.element("createdBy", String.serializer().descriptor, emptyList(), false)
                it.element("createdOnPlatform", DevicePlatform.serializer().nullable.descriptor, emptyList(), true)
                it.element("groupId", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("groupName", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("type", Action.Type.serializer().descriptor, emptyList(), false)
                it.element("layerId", String.serializer().descriptor, emptyList(), false)
            }
            // Header plus type, layerId and a required list of doubles. The tail matches index 20.
            11 -> {
                it as ClassSerialDescriptorBuilder
                it.element("createdAt", Long.serializer().descriptor, emptyList(), false)
                it.element("createdBy", String.serializer().descriptor, emptyList(), false)
                it.element("createdOnPlatform", DevicePlatform.serializer().nullable.descriptor, emptyList(), true)
                it.element("groupId", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("groupName", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("type", Action.Type.serializer().descriptor, emptyList(), false)
                it.element("layerId", String.serializer().descriptor, emptyList(), false)
                // Required here, whereas the `transformation` elements of indexes 24 and 26 are
                // nullable and optional.
                it.element("transformation", ListSerializer(Double.serializer()).descriptor, emptyList(), false)
            }
            // Header plus type, a required modelId, and nullable optional boundingBox and
            // renderInfo. The tail matches index 21.
            12 -> {
                it as ClassSerialDescriptorBuilder
                it.element("createdAt", Long.serializer().descriptor, emptyList(), false)
                it.element("createdBy", String.serializer().descriptor, emptyList(), false)
                it.element("createdOnPlatform", DevicePlatform.serializer().nullable.descriptor, emptyList(), true)
                it.element("groupId", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("groupName", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("type", Action.Type.serializer().descriptor, emptyList(), false)
                it.element("modelId", String.serializer().descriptor, emptyList(), false)
                // Both may be absent here, while index 25 requires both and index 23 requires only
                // boundingBox.
                it.element("boundingBox", BoundingBox.serializer().nullable.descriptor, emptyList(), true)
                it.element("renderInfo", RenderInfo.serializer().nullable.descriptor, emptyList(), true)
            }
            // Indexes 13 through 21 are the header-free counterparts of indexes 4 through 12:
            // index k pairs with index k minus 9. Each starts with `type` at position 0.
            13 -> {
                it as ClassSerialDescriptorBuilder
                it.element("type", Action.Type.serializer().descriptor, emptyList(), false)
                it.element("layerId", String.serializer().descriptor, emptyList(), false)
                // Required Int at position 2. The same field in index 4 is at position 7 because
                // of the five-element header.
                it.element("order", Int.serializer().descriptor, emptyList(), false)
            }
            // Two required elements, type and a list of layer id strings.
            14 -> {
                it as ClassSerialDescriptorBuilder
                it.element("type", Action.Type.serializer().descriptor, emptyList(), false)
                it.element("layerIds", ListSerializer(String.serializer()).descriptor, emptyList(), false)
            }
            // Three required elements, with `transformLocks` as a non-null list of
            // `Transformation` values.
            15 -> {
                it as ClassSerialDescriptorBuilder
                it.element("type", Action.Type.serializer().descriptor, emptyList(), false)
                it.element("layerId", String.serializer().descriptor, emptyList(), false)
                it.element("transformLocks", ListSerializer(Transformation.serializer()).descriptor, emptyList(), false)
            }
            // Three required elements; `name` is a non-null string and must be present.
            16 -> {
                it as ClassSerialDescriptorBuilder
                it.element("type", Action.Type.serializer().descriptor, emptyList(), false)
                it.element("layerId", String.serializer().descriptor, emptyList(), false)
                it.element("name", String.serializer().descriptor, emptyList(), false)
            }
            // Type and layerId are required. The capture model and processing status may each be
            // null or missing.
            17 -> {
                it as ClassSerialDescriptorBuilder
                it.element("type", Action.Type.serializer().descriptor, emptyList(), false)
                it.element("layerId", String.serializer().descriptor, emptyList(), false)
                it.element("model", SceneCaptureModel.serializer().nullable.descriptor, emptyList(), true)
                it.element("processingStatus", BatchJobStatus.serializer().nullable.descriptor, emptyList(), true)
            }
            // Two required elements: type and a list of `SceneLayer` values.
            18 -> {
                it as ClassSerialDescriptorBuilder
                it.element("type", Action.Type.serializer().descriptor, emptyList(), false)
                it.element("layers", ListSerializer(SceneLayer.serializer()).descriptor, emptyList(), false)
            }
            // Only type and layerId, both required.
            19 -> {
                it as ClassSerialDescriptorBuilder
                it.element("type", Action.Type.serializer().descriptor, emptyList(), false)
                it.element("layerId", String.serializer().descriptor, emptyList(), false)
            }
            // Type, layerId and a required list of doubles, all three required.
            20 -> {
                it as ClassSerialDescriptorBuilder
                it.element("type", Action.Type.serializer().descriptor, emptyList(), false)
                it.element("layerId", String.serializer().descriptor, emptyList(), false)
                it.element("transformation", ListSerializer(Double.serializer()).descriptor, emptyList(), false)
            }
            // Type and modelId are required. boundingBox and renderInfo are nullable and optional,
            // as in index 12.
            21 -> {
                it as ClassSerialDescriptorBuilder
                it.element("type", Action.Type.serializer().descriptor, emptyList(), false)
                it.element("modelId", String.serializer().descriptor, emptyList(), false)
                it.element("boundingBox", BoundingBox.serializer().nullable.descriptor, emptyList(), true)
                it.element("renderInfo", RenderInfo.serializer().nullable.descriptor, emptyList(), true)
            }
            // Two required maps keyed by string: one to `SceneModel`, one to `SceneNode`. Their
            // layouts come from those serializers' own descriptors.
            22 -> {
                it as ClassSerialDescriptorBuilder
                it.element("models", MapSerializer(String.serializer(), SceneModel.serializer()).descriptor, emptyList(), false)
                it.element("nodes", MapSerializer(String.serializer(), SceneNode.serializer()).descriptor, emptyList(), false)
            }
            // captureId and boundingBox are required. renderInfo and lit may each be null or left
            // out.
            23 -> {
                it as ClassSerialDescriptorBuilder
                it.element("captureId", String.serializer().descriptor, emptyList(), false)
                // Non-nullable here, unlike the nullable boundingBox of indexes 12 and 21.
                it.element("boundingBox", BoundingBox.serializer().descriptor, emptyList(), false)
                it.element("renderInfo", RenderInfo.serializer().nullable.descriptor, emptyList(), true)
                it.element("lit", Boolean.serializer().nullable.descriptor, emptyList(), true)
            }
            // Nine elements. id, name and hidden are required. Every element from order through
            // transformLocks (positions 3 to 8) is nullable and optional.
            24 -> {
                it as ClassSerialDescriptorBuilder
                it.element("id", String.serializer().descriptor, emptyList(), false)
                it.element("name", String.serializer().descriptor, emptyList(), false)
                // A non-nullable Boolean that must be present; it cannot be null.
                it.element("hidden", Boolean.serializer().descriptor, emptyList(), false)
                it.element("order", Int.serializer().nullable.descriptor, emptyList(), true)
                it.element("model", SceneCaptureModel.serializer().nullable.descriptor, emptyList(), true)
                it.element("processingStatus", BatchJobStatus.serializer().nullable.descriptor, emptyList(), true)
                it.element("parentId", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("transformation", ListSerializer(Double.serializer()).nullable.descriptor, emptyList(), true)
                it.element("transformLocks", ListSerializer(Transformation.serializer()).nullable.descriptor, emptyList(), true)
            }
            // The first three elements are required and non-nullable; only `source` may be null or
            // absent.
            25 -> {
                it as ClassSerialDescriptorBuilder
                it.element("options", SceneModelOptions.serializer().descriptor, emptyList(), false)
                it.element("boundingBox", BoundingBox.serializer().descriptor, emptyList(), false)
                // Non-nullable here, whereas index 23 and the action layouts allow a null
                // renderInfo.
                it.element("renderInfo", RenderInfo.serializer().descriptor, emptyList(), false)
                it.element("source", String.serializer().nullable.descriptor, emptyList(), true)
            }
            // `options` is required. model, transformation, parentId and name are all nullable and
            // optional, so the smallest valid value carries only `options`.
            26 -> {
                it as ClassSerialDescriptorBuilder
                it.element("options", SceneNodeOptions.serializer().descriptor, emptyList(), false)
                it.element("model", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("transformation", ListSerializer(Double.serializer()).nullable.descriptor, emptyList(), true)
                it.element("parentId", String.serializer().nullable.descriptor, emptyList(), true)
                it.element("name", String.serializer().nullable.descriptor, emptyList(), true)
            }
            // Two required string lists, edit and view. Empty lists are still values that must be
            // present.
            27 -> {
                it as ClassSerialDescriptorBuilder
                it.element("edit", ListSerializer(String.serializer()).descriptor, emptyList(), false)
                it.element("view", ListSerializer(String.serializer()).descriptor, emptyList(), false)
            }
            // Two required strings, sceneId and layerId, and nothing else.
            28 -> {
                it as ClassSerialDescriptorBuilder
                it.element("sceneId", String.serializer().descriptor, emptyList(), false)
                it.element("layerId", String.serializer().descriptor, emptyList(), false)
            }
            else -> {
                // Reached for every index other than 0 to 28, including negative values and
                // anything above 28. For example, index 29 or -1 both produce this ten-element
                // layout.
                it as ClassSerialDescriptorBuilder
                it.element("id", String.serializer().descriptor, emptyList(), false)
                it.element("type", SubscriptionType.serializer().descriptor, emptyList(), false)
                it.element("tier", PricingTier.serializer().descriptor, emptyList(), false)
                it.element("createdAt", Long.serializer().nullable.descriptor, emptyList(), true)
                // The only required Long in this layout. createdAt just above it is nullable and
                // optional, so it may be missing.
                it.element("expiresAt", Long.serializer().descriptor, emptyList(), false)
                it.element("canceled", Boolean.serializer().nullable.descriptor, emptyList(), true)
                it.element("trialing", Boolean.serializer().nullable.descriptor, emptyList(), true)
                it.element("discounted", Boolean.serializer().nullable.descriptor, emptyList(), true)
                // Optional nullable map from string keys to Boolean values.
                it.element("accounts", MapSerializer(String.serializer(), Boolean.serializer()).nullable.descriptor, emptyList(), true)
                it.element("ownedSeats", Int.serializer().nullable.descriptor, emptyList(), true)
            }
        }
    }
}
