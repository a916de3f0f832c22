/*
 * Converts scene artifact identifiers between plain strings and SceneArtifact values for
 * kotlinx.serialization. deserialize reads one string and hands it to fromValue, which returns a
 * shared instance for the known file names and a SceneArtifactValue wrapper for anything else.
 * serialize writes the value's value string back as a single string.
 */
package ai.misato.schema

import app.schema.MapConverter
import app.schema.ThumbnailImage
import app.schema.SceneArtifact
import app.schema.SceneArtifactValue
import app.schema.SkyboxBasisImage
import app.schema.SkyboxImage
import app.schema.VideoTrailerSceneArtifact
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object SceneArtifactCompanion : KSerializer<SceneArtifact>, MapConverter {
    /**
     * Matching is exact and case-sensitive: "skybox.jpg" yields SkyboxImage.SKYBOX_JPG, while
     * "Skybox.jpg" falls to the else branch and is wrapped rather than rejected.
     */
    fun fromValue(value: String): SceneArtifact {
        return when (value) {
            "skybox.jpg" -> SkyboxImage.SKYBOX_JPG
            "misato.mp4" -> VideoTrailerSceneArtifact.videoTrailerScene
            "skybox.basis" -> SkyboxBasisImage.SKYBOX_BASIS
            "thumbnail.jpg" -> ThumbnailImage.THUMBNAIL_IMAGE
            else -> SceneArtifactValue(value)
        }
    }

    fun serializer(): KSerializer<SceneArtifact> = SceneArtifact.Companion

    override fun convert(map: Map<String, Any?>): SceneArtifact = fromValue(map as String)

    override fun deserialize(decoder: Decoder): SceneArtifact = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("ai.misato.schema.SceneArtifact", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: SceneArtifact) {
        encoder.encodeString(value.value)
    }
}
