/*
 * Adds the element lists that make up class serial descriptors. One instance is fixed to one index
 * and is applied to a ClassSerialDescriptorBuilder, which gets that index's named entries in a
 * fixed order through element() or one of the optional helpers. Its type, a function from
 * ClassSerialDescriptorBuilder to Unit, matches the builder action that kotlinx.serialization's
 * buildClassSerialDescriptor takes. The builder numbers elements in the order they are added, so
 * the call order in each branch is part of the format that any serializer using the descriptor
 * must follow. The index is the only state, so one instance can be applied to many fresh builders,
 * but element() rejects a name that the same builder has already registered.
 */
package app.schema

import ai.misato.schema.Album
import ai.misato.schema.Capture
import ai.misato.schema.Folder
import ai.misato.schema.PricingTier
import ai.misato.schema.Scene
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Fills a [ClassSerialDescriptorBuilder] with the elements of the schema type selected by [index].
 */
class SerialDescriptorBuilder(
    val index: Int
) : (ClassSerialDescriptorBuilder) -> Unit {
    /**
     * Runs exactly one branch, chosen by index, and makes its calls on p1 in source order. The
     * when is the whole body, so the result is Unit whichever branch runs. No branch checks what
     * p1 already holds, so p1 is expected to be a builder that has none of these names yet.
     * Example: index 15 adds upcomingDueDate, recurringAmount, prorationAmount and costPerSeat to
     * a fresh builder as elements 0 to 3. Index 29 and index -1 both fall to the else branch and
     * get the latitude and longitude set instead of an error.
     */
    override fun invoke(p1: ClassSerialDescriptorBuilder) = when (index) {
        0 -> {
            // One read-only empty list is passed to every entry in this branch, so no element
            // carries annotations. Every later branch declares its own list in the same way.
            val emptyAnnotations = emptyList<Annotation>()
            // id is the only entry in this branch declared required, and the rest are optional. On
            // a fresh builder it is the first call, so it always takes position 0.
            p1.element(
                elementName = "id",
                descriptor = String.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            // The optional helpers receive the serializer itself, not its descriptor as element()
            // does, along with the name, the annotations and the flag. What they register is
            // decided inside them.
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "description",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // scene uses a nullable descriptor together with isOptional = true, so the descriptor
            // allows the value to be absent and also an explicit null. gltf, meshInfo and
            // trailerInfo further down follow the same pattern.
            p1.element(
                elementName = "scene",
                descriptor = CaptureScene.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // thumbnail is optional here, and it is also optional in the branches for index 4 and
            // index 22.
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "thumbnail",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "videoTrailer",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // session is optional in this branch, while the branch for index 4 declares an entry
            // with the same name as a required, non-nullable String.
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "session",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "glb",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "rawGlb",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "anchors",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // The element name is the key matched against input. Renaming any of these three
            // roomplan JSON entries changes which input field it binds to.
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "roomplanJson",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "optimizedRoomplanJson",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "editedRoomplanJson",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "skybox",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "skyboxBasis",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "rawSkybox",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "rawImport",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "splatPly",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "splat",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "rawSplat",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "frames",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "roofScores",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "processingLogs",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // gltf embeds GltfBundle's descriptor as one nested element. Its inner fields are
            // described by that serializer, not here.
            p1.element(
                elementName = "gltf",
                descriptor = GltfBundle.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "meshInfo",
                descriptor = MeshInfo.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "trailerInfo",
                descriptor = TrailerInfoData.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // optionalBoolean gets Boolean.serializer() and optionalInt gets Int.serializer(). In
            // every helper call, the serializer argument is what states the value's type.
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "hasAccurateScale",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // numKeyframes is optional here and in the branch for index 13. The branches for index
            // 11 and index 27 declare it with element() as required.
            p1.optionalInt(
                descriptor = Int.serializer(),
                elementName = "numKeyframes",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // optionalDateTime is given Double.serializer() here and for the two duration entries
            // that follow, so all three are described as Doubles. If a property's type changes,
            // the serializer passed here has to change with it.
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "videoKeyframeFPS",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "sessionDuration",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "processingDuration",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "processingVersion",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // downloadSize is the only Long in this builder. It is declared through element() with
            // a nullable descriptor, so its descriptor allows null as well as absence.
            p1.element(
                elementName = "downloadSize",
                descriptor = Long.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalInt(
                descriptor = Int.serializer(),
                elementName = "rating",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // feedback is the last call in this branch, so it always comes after every other entry
            // in this descriptor.
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "feedback",
                annotations = emptyAnnotations,
                isOptional = true,
            )
        }
        // Six Double-typed entries, all passed to optionalDateTime, with no element() call at all.
        // Nothing in this branch is declared required.
        1 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "exposure",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "whiteBalanceTemperature",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "whiteBalanceTint",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "contrast",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "vibrance",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "saturation",
                annotations = emptyAnnotations,
                isOptional = true,
            )
        }
        // Ten entries, in two groups. Required are id, type, tier, expiresAt and ownedSeats.
        // Optional are createdAt, canceled, trialing, discounted and accounts. The branch for
        // index 20 repeats the first nine entries with the same types and flags and differs only
        // in its tenth.
        2 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.element(
                elementName = "id",
                descriptor = String.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            // type and tier embed the descriptors of SubscriptionType and PricingTier, so their
            // encoding is whatever those serializers define. Both are required.
            p1.element(
                elementName = "type",
                descriptor = SubscriptionType.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "tier",
                descriptor = PricingTier.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            // createdAt is optional, while expiresAt two entries later uses a plain non-nullable
            // Double descriptor and is required. The descriptor therefore accepts input without
            // createdAt but marks expiresAt as needed.
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "createdAt",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "expiresAt",
                descriptor = Double.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "canceled",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "trialing",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // discounted goes through element() with a nullable Boolean descriptor rather than
            // optionalBoolean like canceled and trialing, so its descriptor allows an explicit
            // null.
            p1.element(
                elementName = "discounted",
                descriptor = Boolean.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // accounts maps String keys to Boolean values. .nullable wraps the whole map, so the
            // map may be null or absent, but each value inside is a non-nullable Boolean.
            p1.element(
                elementName = "accounts",
                descriptor = MapSerializer(
                    keySerializer = String.serializer(),
                    valueSerializer = Boolean.serializer()
                ).nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // ownedSeats is a required, non-nullable Int and the last entry. This is the only
            // point where this branch differs from the branch for index 20.
            p1.element(
                elementName = "ownedSeats",
                descriptor = Int.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
        }
        // An id followed by four optional String entries. id is the only required one, and it is
        // added first, so it is at position 0.
        3 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.element(
                elementName = "id",
                descriptor = String.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "name",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "picture",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "bio",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "link",
                annotations = emptyAnnotations,
                isOptional = true,
            )
        }
        4 -> {
            val emptyAnnotations = emptyList<Annotation>()
            // type takes UploadType's descriptor and is required. session, after it, is a required
            // non-nullable String, so both must be present before the optional thumbnail.
            p1.element(
                elementName = "type",
                descriptor = UploadType.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "session",
                descriptor = String.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "thumbnail",
                annotations = emptyAnnotations,
                isOptional = true,
            )
        }
        // A single required element, type, taken from EnterpriseAddOnType's descriptor, so it is
        // at position 0 and there is nothing else in this shape.
        5 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.element(
                elementName = "type",
                descriptor = EnterpriseAddOnType.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
        }
        // role is required at position 0. limit follows as an optional Int through optionalInt.
        6 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.element(
                elementName = "role",
                descriptor = EnterpriseRole.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.optionalInt(
                descriptor = Int.serializer(),
                elementName = "limit",
                annotations = emptyAnnotations,
                isOptional = true,
            )
        }
        // start and randomSeed are required Doubles with plain descriptors. The two seen-at
        // entries between them are optional. Required and optional entries are mixed, so positions
        // come from call order alone.
        7 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.element(
                elementName = "start",
                descriptor = Double.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "lastCaptureSeenAt",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "previousSessionLastCaptureSeenAt",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "randomSeed",
                descriptor = Double.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
        }
        // Every entry here goes through element(), so the positions on a fresh builder are fixed:
        // size 0, timestamp 1, md5 2, region 3, basename 4. Only region is optional, and it sits
        // between required entries.
        8 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.element(
                elementName = "size",
                descriptor = Int.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "timestamp",
                descriptor = Double.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "md5",
                descriptor = String.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            // region is the only nullable entry in this branch. Its descriptor is ArtifactRegion's
            // serializer wrapped by .nullable.
            p1.element(
                elementName = "region",
                descriptor = ArtifactRegion.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "basename",
                descriptor = String.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
        }
        // Thirty-two entries and none required. Every element() call here passes isOptional = true
        // and the rest go through optional helpers, so the descriptor accepts an object with any
        // subset of these keys, including none.
        9 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "showFurniture",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "showCeilings",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "showRoomLabels",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "showRoomArea",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "showTotalArea",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // totalArea is a Double passed to optionalDateTime, sitting among Boolean flags. Only
            // the serializer argument marks it as numeric.
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "totalArea",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // This String entry uses element() with a nullable descriptor, so its descriptor
            // allows an explicit null as well as absence.
            p1.element(
                elementName = "address",
                descriptor = String.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // roomLabels and roomAreas are both String-keyed maps. Their values are String and
            // Double respectively, and neither value type is nullable, even though each map as a
            // whole may be null.
            p1.element(
                elementName = "roomLabels",
                descriptor = MapSerializer(
                    keySerializer = String.serializer(),
                    valueSerializer = String.serializer()
                ).nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "roomAreas",
                descriptor = MapSerializer(
                    keySerializer = String.serializer(),
                    valueSerializer = Double.serializer()
                ).nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "showExteriorMeasurements",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "showInteriorMeasurements",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "showColor",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "showLogo",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "showCompass",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // wallThickness, windowCasingWidth and doorCasingWidth are Doubles, each passed to
            // optionalDateTime.
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "wallThickness",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "windowCasingWidth",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "doorCasingWidth",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "colorTheme",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // hueSplits embeds ColorHueSplits' descriptor as one nested element and may be null or
            // absent.
            p1.element(
                elementName = "hueSplits",
                descriptor = ColorHueSplits.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "showAppliances",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "showFixtures",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "showScaleBar",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "showCaptureDate",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "showExportDate",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "showDoorsAndWindows",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "showCasings",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "planOnEveryPage",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // showTitle is the one flag in this branch declared through element() with a nullable
            // Boolean descriptor rather than optionalBoolean. It alone among the flags has a
            // descriptor that admits an explicit null.
            p1.element(
                elementName = "showTitle",
                descriptor = Boolean.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // storiesToShow, showObjectsOnStories and showCeilingsOnStories are nullable lists of
            // non-nullable Ints. An empty list is a present value, distinct from null or a missing
            // key.
            p1.element(
                elementName = "storiesToShow",
                descriptor = ListSerializer(elementSerializer = Int.serializer()).nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "showObjectsOnStories",
                descriptor = ListSerializer(elementSerializer = Int.serializer()).nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "showCeilingsOnStories",
                descriptor = ListSerializer(elementSerializer = Int.serializer()).nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // storyNames is a nullable list of non-nullable Strings and the last entry of this
            // branch.
            p1.element(
                elementName = "storyNames",
                descriptor = ListSerializer(elementSerializer = String.serializer()).nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
        }
        // Five optional numeric entries, with no element() call. optionalInt is given
        // Int.serializer(), and optionalDouble is given Float.serializer(), so those two entries
        // are described as Floats.
        10 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.optionalInt(
                descriptor = Int.serializer(),
                elementName = "maxSteps",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalInt(
                descriptor = Int.serializer(),
                elementName = "minSteps",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // The element name is the key matched against input, so it must equal the producer's
            // key character for character.
            p1.optionalDouble(
                descriptor = Float.serializer(),
                elementName = "earlyStoppingTheshold",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // resolutionSchedule is a single optional Int, not a list.
            p1.optionalInt(
                descriptor = Int.serializer(),
                elementName = "resolutionSchedule",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDouble(
                descriptor = Float.serializer(),
                elementName = "learningRateMultiplier",
                annotations = emptyAnnotations,
                isOptional = true,
            )
        }
        // Twenty-five entries. Required are id, captureId, type, status, createdAt and
        // numKeyframes, and everything else is optional. The first thirteen entries, id through
        // parentJobId, appear with the same types and flags in the same order in the branch for
        // index 27, after which the two branches differ.
        11 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.element(
                elementName = "id",
                descriptor = String.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            // workspace embeds WorkspaceInfo's descriptor and may be null or absent. The branches
            // for index 22 and index 27 declare it the same way.
            p1.element(
                elementName = "workspace",
                descriptor = WorkspaceInfo.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "captureId",
                descriptor = String.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            // type and status take the descriptors of JobType and JobStatus and are both required.
            p1.element(
                elementName = "type",
                descriptor = JobType.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "status",
                descriptor = JobStatus.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "createdAt",
                descriptor = Double.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            // createdBy is nullable and optional, even though createdAt just before it is
            // required.
            p1.element(
                elementName = "createdBy",
                descriptor = UserTrackingInfo.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "startedAt",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "finishedAt",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "error",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "agent",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // attempt is given Double.serializer(), so its descriptor records a Double, not an
            // Int.
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "attempt",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "parentJobId",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalInt(
                descriptor = Int.serializer(),
                elementName = "maxImageDimension",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "maxQueueTimeFactor",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // numKeyframes is declared here through element() with a plain Int descriptor, so it
            // is required and cannot be null.
            p1.element(
                elementName = "numKeyframes",
                descriptor = Int.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "videoKeyframeFPS",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // implementation, sampleOrdering, preset and customOptions each embed another type's
            // descriptor wrapped by .nullable and are optional. The branch for index 13 declares
            // the same four names but puts sampleOrdering first.
            p1.element(
                elementName = "implementation",
                descriptor = GaussianSplattingImplementation.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "sampleOrdering",
                descriptor = SampleOrdering.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "preset",
                descriptor = Preset.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "customOptions",
                descriptor = GaussianSplattingCustomOptions.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "objectCaptureChildJobId",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "sessionUrl",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // computeMetrics and metrics close this branch. metrics here uses
            // GaussianSplattingMetrics' descriptor, while the branch for index 27 puts
            // LidarMetrics' descriptor under the same name.
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "computeMetrics",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "metrics",
                descriptor = GaussianSplattingMetrics.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
        }
        // Nine optional entries, all through helpers, in this order: six values passed to
        // optionalDouble with Float.serializer(), then steps and splatCount as Ints, then
        // trainDuration as another Float.
        12 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.optionalDouble(
                descriptor = Float.serializer(),
                elementName = "psnr",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDouble(
                descriptor = Float.serializer(),
                elementName = "psnrStd",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDouble(
                descriptor = Float.serializer(),
                elementName = "ssim",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDouble(
                descriptor = Float.serializer(),
                elementName = "ssimStd",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDouble(
                descriptor = Float.serializer(),
                elementName = "lpips",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDouble(
                descriptor = Float.serializer(),
                elementName = "lpipsStd",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalInt(
                descriptor = Int.serializer(),
                elementName = "steps",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalInt(
                descriptor = Int.serializer(),
                elementName = "splatCount",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDouble(
                descriptor = Float.serializer(),
                elementName = "trainDuration",
                annotations = emptyAnnotations,
                isOptional = true,
            )
        }
        // Seven optional entries, and every name also appears in the branch for index 11, but the
        // order differs. sampleOrdering comes first here, and numKeyframes is optional rather than
        // required. Positions in this descriptor therefore do not line up with that branch's.
        13 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.element(
                elementName = "sampleOrdering",
                descriptor = SampleOrdering.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalInt(
                descriptor = Int.serializer(),
                elementName = "maxImageDimension",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalInt(
                descriptor = Int.serializer(),
                elementName = "numKeyframes",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "videoKeyframeFPS",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "implementation",
                descriptor = GaussianSplattingImplementation.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "preset",
                descriptor = Preset.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "customOptions",
                descriptor = GaussianSplattingCustomOptions.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
        }
        // Three nested descriptors, taken from Location2, Placemark and Heading. Each is nullable
        // and optional, and on a fresh builder they sit at positions 0, 1 and 2.
        14 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.element(
                elementName = "location",
                descriptor = Location2.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "placemark",
                descriptor = Placemark.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "heading",
                descriptor = Heading.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
        }
        // Four required, non-nullable Doubles at positions 0 to 3. According to this descriptor,
        // none of them may be missing or null.
        15 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.element(
                elementName = "upcomingDueDate",
                descriptor = Double.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "recurringAmount",
                descriptor = Double.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "prorationAmount",
                descriptor = Double.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "costPerSeat",
                descriptor = Double.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
        }
        // textures goes through optionalSerializable here, while the branch for index 17 declares
        // textures with element() and a nullable map descriptor. raw is a required GltfVariant,
        // and current is a nullable, optional one.
        16 -> {
            val emptyAnnotations = emptyList<Annotation>()
            // optionalSerializable receives the String-to-String MapSerializer itself, not its
            // descriptor.
            p1.optionalSerializable(
                descriptor = MapSerializer(
                    keySerializer = String.serializer(),
                    valueSerializer = String.serializer()
                ),
                elementName = "textures",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // raw uses GltfVariant's plain descriptor, so it is required and non-nullable.
            // current, next, uses the nullable form of the same descriptor.
            p1.element(
                elementName = "raw",
                descriptor = GltfVariant.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "current",
                descriptor = GltfVariant.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
        }
        // main and geometry are required Strings at positions 0 and 1. textures, a nullable
        // String-to-String map, is optional at position 2.
        17 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.element(
                elementName = "main",
                descriptor = String.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "geometry",
                descriptor = String.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "textures",
                descriptor = MapSerializer(
                    keySerializer = String.serializer(),
                    valueSerializer = String.serializer()
                ).nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
        }
        // Same first two entries as the branch for index 17, in the same order, but with no
        // textures entry. Positions 0 and 1 therefore name the same keys in both descriptors.
        18 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.element(
                elementName = "main",
                descriptor = String.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "geometry",
                descriptor = String.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
        }
        // Two required, non-nullable Doubles, trueHeading at position 0 and headingAccuracy at
        // position 1.
        19 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.element(
                elementName = "trueHeading",
                descriptor = Double.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "headingAccuracy",
                descriptor = Double.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
        }
        // The same first nine entries as the branch for index 2, with the same types and flags.
        // The tenth is a required String, product, in place of ownedSeats.
        20 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.element(
                elementName = "id",
                descriptor = String.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "type",
                descriptor = SubscriptionType.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "tier",
                descriptor = PricingTier.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "createdAt",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "expiresAt",
                descriptor = Double.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "canceled",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "trialing",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "discounted",
                descriptor = Boolean.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "accounts",
                descriptor = MapSerializer(
                    keySerializer = String.serializer(),
                    valueSerializer = Boolean.serializer()
                ).nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // product is declared through element() with a plain String descriptor, so it is
            // required and cannot be null.
            p1.element(
                elementName = "product",
                descriptor = String.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
        }
        21 -> {
            val emptyAnnotations = emptyList<Annotation>()
            // owner is an optional, nullable list of Strings, while edit and view after it are
            // required, non-nullable lists. For edit and view, an empty list is still a present
            // value.
            p1.element(
                elementName = "owner",
                descriptor = ListSerializer(elementSerializer = String.serializer()).nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "edit",
                descriptor = ListSerializer(
                    elementSerializer = String.serializer()
                ).descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "view",
                descriptor = ListSerializer(
                    elementSerializer = String.serializer()
                ).descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
        }
        // Fourteen entries. Required are id, email, createdAt, contentType, contentId, contentName
        // and byAccount. Unlike the required type entries elsewhere, type here is nullable and
        // optional.
        22 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.element(
                elementName = "id",
                descriptor = String.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "workspace",
                descriptor = WorkspaceInfo.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "type",
                descriptor = InvitationType.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "email",
                descriptor = String.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "createdAt",
                descriptor = Double.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "read",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // contentType takes InvitationContentType's descriptor and is required, independently
            // of the optional type entry above it.
            p1.element(
                elementName = "contentType",
                descriptor = InvitationContentType.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "contentId",
                descriptor = String.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "contentName",
                descriptor = String.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "thumbnail",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "targetLink",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // byAccount uses AccountProfileInfo's plain descriptor and is required. acceptedBy and
            // rejectedBy use the nullable form of the same descriptor and are optional.
            p1.element(
                elementName = "byAccount",
                descriptor = AccountProfileInfo.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "acceptedBy",
                descriptor = AccountProfileInfo.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "rejectedBy",
                descriptor = AccountProfileInfo.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
        }
        // The branches for indexes 23 to 26 share one shape: a required type from LibraryItemType
        // at position 0 and a required content at position 1. Only content's descriptor changes,
        // taken from Album, Capture, Folder and Scene in that order.
        23 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.element(
                elementName = "type",
                descriptor = LibraryItemType.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            // content embeds Album's full descriptor as one non-nullable element.
            p1.element(
                elementName = "content",
                descriptor = Album.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
        }
        24 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.element(
                elementName = "type",
                descriptor = LibraryItemType.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            // Same layout as the branch for index 23, with Capture's descriptor as content.
            p1.element(
                elementName = "content",
                descriptor = Capture.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
        }
        25 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.element(
                elementName = "type",
                descriptor = LibraryItemType.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            // Same layout again, with Folder's descriptor as content.
            p1.element(
                elementName = "content",
                descriptor = Folder.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
        }
        26 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.element(
                elementName = "type",
                descriptor = LibraryItemType.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            // Same layout again, with Scene's descriptor as content.
            p1.element(
                elementName = "content",
                descriptor = Scene.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
        }
        // Twenty-five entries, sharing the first thirteen, id through parentJobId, with the branch
        // for index 11. After that, names found in both branches, such as maxQueueTimeFactor,
        // sessionUrl, computeMetrics and metrics, sit among different neighbours, so entries past
        // the shared prefix do not line up between the two descriptors.
        27 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.element(
                elementName = "id",
                descriptor = String.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "workspace",
                descriptor = WorkspaceInfo.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "captureId",
                descriptor = String.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "type",
                descriptor = JobType.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "status",
                descriptor = JobStatus.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "createdAt",
                descriptor = Double.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "createdBy",
                descriptor = UserTrackingInfo.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "startedAt",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "finishedAt",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "error",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "agent",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "attempt",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "parentJobId",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // numKeyframes follows parentJobId directly here and is required, with a plain Int
            // descriptor.
            p1.element(
                elementName = "numKeyframes",
                descriptor = Int.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.optionalInt(
                descriptor = Int.serializer(),
                elementName = "vertexCount",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // surfaceArea is passed Float.serializer() through optionalDouble, so it is described
            // as a Float.
            p1.optionalDouble(
                descriptor = Float.serializer(),
                elementName = "surfaceArea",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "roomplan",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "maxQueueTimeFactor",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "timeEstimate",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalString(
                descriptor = String.serializer(),
                elementName = "sessionUrl",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "uploadIntermediateFiles",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // dockerImageVersion is a nullable String declared through element(). reconstructArgs,
            // next, is a nullable list of non-nullable Strings. Both are optional.
            p1.element(
                elementName = "dockerImageVersion",
                descriptor = String.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.element(
                elementName = "reconstructArgs",
                descriptor = ListSerializer(elementSerializer = String.serializer()).nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalBoolean(
                descriptor = Boolean.serializer(),
                elementName = "computeMetrics",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // metrics embeds LidarMetrics' descriptor, nullable and optional, as the last entry of
            // this branch.
            p1.element(
                elementName = "metrics",
                descriptor = LidarMetrics.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
        }
        // Seven optional entries: Float values through optionalDouble and Int counts through
        // optionalInt, plus lpips and lpipsPatches declared directly with element().
        28 -> {
            val emptyAnnotations = emptyList<Annotation>()
            p1.optionalDouble(
                descriptor = Float.serializer(),
                elementName = "mse",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDouble(
                descriptor = Float.serializer(),
                elementName = "psnr",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // lpips uses element() with a nullable Float descriptor, unlike mse and psnr before
            // it, so its descriptor admits an explicit null.
            p1.element(
                elementName = "lpips",
                descriptor = Float.serializer().nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // lpipsPatches is a nullable list of non-nullable Floats: the list may be null or
            // missing, but its items may not be null.
            p1.element(
                elementName = "lpipsPatches",
                descriptor = ListSerializer(elementSerializer = Float.serializer()).nullable.descriptor,
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDouble(
                descriptor = Float.serializer(),
                elementName = "dreamsim",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalInt(
                descriptor = Int.serializer(),
                elementName = "sfmTracks",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalInt(
                descriptor = Int.serializer(),
                elementName = "sfmObservations",
                annotations = emptyAnnotations,
                isOptional = true,
            )
        }
        else -> {
            // Reached by index 29 and by any value outside 0 to 28, negative ones included.
            // latitude and longitude are required Doubles at positions 0 and 1, and the four
            // entries after them are optional Doubles passed to optionalDateTime.
            val emptyAnnotations = emptyList<Annotation>()
            p1.element(
                elementName = "latitude",
                descriptor = Double.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.element(
                elementName = "longitude",
                descriptor = Double.serializer().descriptor,
                annotations = emptyAnnotations,
                isOptional = false,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "altitude",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "horizontalAccuracy",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "verticalAccuracy",
                annotations = emptyAnnotations,
                isOptional = true,
            )
            // timestamp is the last entry of this branch and, like altitude and the two accuracy
            // values, may be missing from input.
            p1.optionalDateTime(
                descriptor = Double.serializer(),
                elementName = "timestamp",
                annotations = emptyAnnotations,
                isOptional = true,
            )
        }
    }
}
