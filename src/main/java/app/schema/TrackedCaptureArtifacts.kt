/*
 * Converts a tracked capture's optional artifact entries to and from JSON and a plain map form.
 * toMap writes only the non-null fields, each through ArtifactStats.toMap, and the companion
 * serializer turns that map into a JSON element tree when encoding. Decoding reads the JSON object
 * back key by key, so absent keys become null fields and unknown keys are ignored. fromMap
 * converts a stored map to JSON and then runs it through deserialize. Both directions need a JSON
 * encoder or decoder.
 */
package app.schema

import app.schema.ArtifactStats as ArtifactUrls
import app.schema.ArtifactStats as TextureInfo

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * Artifacts of a tracked capture.
 */
@Serializable(with = TrackedCaptureArtifacts.Companion::class)
data class TrackedCaptureArtifacts(
    @SerialName("thumbnail_jpg") val thumbnail_jpg: ArtifactUrls?,
    @SerialName("thumbnail") val thumbnail: ArtifactUrls?,
    @SerialName("videoTrailer") val videoTrailer: ArtifactUrls?,
    @SerialName("rawGlb") val rawGlb: ArtifactUrls?,
    @SerialName("glb") val glb: ArtifactUrls?,
    @SerialName("rawGltf") val rawGltf: ArtifactUrls?,
    @SerialName("rawGeometryBin") val rawGeometryBin: ArtifactUrls?,
    @SerialName("polyGltf") val polyGltf: ArtifactUrls?,
    @SerialName("polyGeometryBin") val polyGeometryBin: ArtifactUrls?,
    @SerialName("anchors") val anchors: ArtifactUrls?,
    @SerialName("session") val session: ArtifactUrls?,
    /** Image prompt (JPEG) */
    @SerialName("imagePromptJpg") val imagePromptJpg: ArtifactUrls?,
    /** Image prompt (PNG) */
    @SerialName("imagePromptPng") val imagePromptPng: ArtifactUrls?,
    /** Image prompt with the background removed (PNG) */
    @SerialName("backgroundRemovedImagePromptPng") val backgroundRemovedImagePromptPng: ArtifactUrls?,
    @SerialName("skybox") val skybox: ArtifactUrls?,
    @SerialName("skyboxBasis") val skyboxBasis: ArtifactUrls?,
    @SerialName("rawSkybox") val rawSkybox: ArtifactUrls?,
    @SerialName("roomplanJson") val roomplanJson: ArtifactUrls?,
    @SerialName("optimizedRoomplanJson") val optimizedRoomplanJson: ArtifactUrls?,
    @SerialName("editedRoomplanJson") val editedRoomplanJson: ArtifactUrls?,
    @SerialName("rawImport") val rawImport: ArtifactUrls?,
    @SerialName("splat") val splat: ArtifactUrls?,
    @SerialName("rawSplat") val rawSplat: ArtifactUrls?,
    @SerialName("splatPly") val splatPly: ArtifactUrls?,
    @SerialName("frames") val frames: ArtifactUrls?,
    @SerialName("videoKeyframes") val videoKeyframes: ArtifactUrls?,
    @SerialName("textures") val textures: List<TextureInfo>?,
    @SerialName("roofScores") val roofScores: ArtifactUrls?,
    @SerialName("processingLogs") val processingLogs: ArtifactUrls?,
) {

    // Null fields are left out rather than stored as null, so the map holds keys only for
    // artifacts that exist. For example, a value with just glb and textures set gives a two-entry
    // map whose textures entry is a list with one map per element. An empty textures list is kept
    // as an empty list, not dropped.
    internal fun toMap() = buildMap {
        thumbnail_jpg?.let { put("thumbnail_jpg", it.toMap()) }
        thumbnail?.let { put("thumbnail", it.toMap()) }
        videoTrailer?.let { put("videoTrailer", it.toMap()) }
        rawGlb?.let { put("rawGlb", it.toMap()) }
        glb?.let { put("glb", it.toMap()) }
        rawGltf?.let { put("rawGltf", it.toMap()) }
        rawGeometryBin?.let { put("rawGeometryBin", it.toMap()) }
        polyGltf?.let { put("polyGltf", it.toMap()) }
        polyGeometryBin?.let { put("polyGeometryBin", it.toMap()) }
        anchors?.let { put("anchors", it.toMap()) }
        session?.let { put("session", it.toMap()) }
        imagePromptJpg?.let { put("imagePromptJpg", it.toMap()) }
        imagePromptPng?.let { put("imagePromptPng", it.toMap()) }
        backgroundRemovedImagePromptPng?.let {
            put("backgroundRemovedImagePromptPng", it.toMap())
        }
        skybox?.let { put("skybox", it.toMap()) }
        skyboxBasis?.let { put("skyboxBasis", it.toMap()) }
        rawSkybox?.let { put("rawSkybox", it.toMap()) }
        roomplanJson?.let { put("roomplanJson", it.toMap()) }
        optimizedRoomplanJson?.let { put("optimizedRoomplanJson", it.toMap()) }
        editedRoomplanJson?.let { put("editedRoomplanJson", it.toMap()) }
        rawImport?.let { put("rawImport", it.toMap()) }
        splat?.let { put("splat", it.toMap()) }
        rawSplat?.let { put("rawSplat", it.toMap()) }
        splatPly?.let { put("splatPly", it.toMap()) }
        frames?.let { put("frames", it.toMap()) }
        videoKeyframes?.let { put("videoKeyframes", it.toMap()) }
        textures?.let { put("textures", it.map { texture -> texture.toMap() }) }
        roofScores?.let { put("roofScores", it.toMap()) }
        processingLogs?.let { put("processingLogs", it.toMap()) }
    }

    // The companion is itself the serializer named in the class annotation, so every Json encode
    // or decode of this class goes through serialize and deserialize below instead of generated
    // code.
    companion object : KSerializer<TrackedCaptureArtifacts> {
        /**
         * Reads the stored map form through this serializer's JSON reading.
         */
        fun fromMap(map: Map<String, Any?>): TrackedCaptureArtifacts = json.decodeFromJsonElement(this, toJsonElement(map))

        /**
         * The descriptor declares no elements, so the field layout lives only in toMap and
         * deserialize, and a new field has to be added to both.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.TrackedCaptureArtifacts") {}

        /**
         * The cast means this only works with a JSON format, and any other encoder fails with a
         * ClassCastException. The written object never contains null entries because toMap skips
         * them.
         */
        override fun serialize(encoder: Encoder, value: TrackedCaptureArtifacts) {
            (encoder as JsonEncoder).encodeJsonElement(toJsonElement(value.toMap()))
        }

        override fun deserialize(decoder: Decoder): TrackedCaptureArtifacts {
            val jsonDecoder = decoder as JsonDecoder
            // jsonObject throws IllegalArgumentException when the input is not a JSON object, for
            // example an array or a string.
            val obj = jsonDecoder.decodeJsonElement().jsonObject

            // Missing keys and explicit nulls both map to null
            fun artifact(key: String): ArtifactUrls? =
                obj[key]?.takeIf { it !is JsonNull }?.let {
                    // Decoding through jsonDecoder.json keeps the caller's Json configuration for
                    // the nested entries.
                    jsonDecoder.json.decodeFromJsonElement(ArtifactUrls.serializer(), it)
                }

            // textures must be a JSON array. A null or missing key gives a null list, while an
            // empty array gives an empty list.
            val textures = obj["textures"]?.takeIf { it !is JsonNull }?.let {
                jsonDecoder.json.decodeFromJsonElement(ListSerializer(TextureInfo.serializer()), it)
            }

            // Arguments are positional, and all but textures share one type, so their order must
            // match the constructor exactly. A swapped pair would still compile and silently put
            // data in the wrong field.
            return TrackedCaptureArtifacts(
                artifact("thumbnail_jpg"),
                artifact("thumbnail"),
                artifact("videoTrailer"),
                artifact("rawGlb"),
                artifact("glb"),
                artifact("rawGltf"),
                artifact("rawGeometryBin"),
                artifact("polyGltf"),
                artifact("polyGeometryBin"),
                artifact("anchors"),
                artifact("session"),
                artifact("imagePromptJpg"),
                artifact("imagePromptPng"),
                artifact("backgroundRemovedImagePromptPng"),
                artifact("skybox"),
                artifact("skyboxBasis"),
                artifact("rawSkybox"),
                artifact("roomplanJson"),
                artifact("optimizedRoomplanJson"),
                artifact("editedRoomplanJson"),
                artifact("rawImport"),
                artifact("splat"),
                artifact("rawSplat"),
                artifact("splatPly"),
                artifact("frames"),
                artifact("videoKeyframes"),
                textures,
                artifact("roofScores"),
                artifact("processingLogs"),
            )
        }

        /** Converts the plain map/list/primitive tree produced by [toMap] into JSON. */
        private fun toJsonElement(value: Any?): JsonElement = when (value) {
            // Maps are rebuilt recursively as objects with their keys turned to strings, and
            // iterables become arrays. Booleans and Numbers stay typed primitives, and anything
            // else is written as its string form, so an Int 3 becomes 3 while a Char 'a' becomes
            // "a". Existing JsonElement values pass through unchanged.
            null -> JsonNull
            is JsonElement -> value
            is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJsonElement(it.value) })
            is Iterable<*> -> JsonArray(value.map { toJsonElement(it) })
            is Boolean -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            else -> JsonPrimitive(value.toString())
        }
    }
}
