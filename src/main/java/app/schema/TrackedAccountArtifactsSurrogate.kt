/*
 * Holds two optional ArtifactUrls values, where ArtifactUrls is an alias for ArtifactStats, and
 * converts them to and from nested maps. toMap calls each value's own toMap, while fromMap decodes
 * through FirebaseDecoder with the generated serializer.
 */
package app.schema

import app.schema.ArtifactStats as ArtifactUrls
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class TrackedAccountArtifactsSurrogate (
    val picture: ArtifactUrls?,
    val logoPicture: ArtifactUrls?,
) {

    /**
     * A null picture or logoPicture is left out. For example, an instance with only logoPicture
     * set yields a map whose single key, logoPicture, holds a nested map.
     */
    fun toMap(): @JvmSuppressWildcards Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        picture?.let { picture ->
            this["picture"] = picture.toMap()
        }
        logoPicture?.let { logoPicture ->
            this["logoPicture"] = logoPicture.toMap()
        }
    }

    override fun toString(): String = "TrackedAccountArtifacts(picture=$picture, logoPicture=$logoPicture)"

    companion object {

        fun fromMap(map: Map<String, Any?>): TrackedAccountArtifactsSurrogate = FirebaseDecoder(map).decodeSerializableValue(serializer())


        val descriptor = buildClassSerialDescriptor(
            serialName = "ai.misato.schema.TrackedAccountArtifacts",
            builderAction = {
                element(
                    "picture",
                    ArtifactUrls.serializer().descriptor
                )
                element(
                    "logoPicture",
                    ArtifactUrls.serializer().descriptor
                )
            }
        )
    }
}
