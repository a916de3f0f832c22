package app.schema

import ai.misato.schema.TempCaptureArtifactUrls
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * Serialization goes through the TempCaptureArtifactUrls companion serializer, which uses the
 * descriptor below.
 */
@Serializable(with = TempCaptureArtifactUrls.Companion::class)
data class TempCaptureArtifactUrlsSurrogate (
    val thumbnailJpg: String?,
) {

    /**
     * The label uses thumbnail_jpg, while the descriptor element is named thumbnailJpg.
     */
    override fun toString(): String = "TempCaptureArtifactUrls(thumbnail_jpg=$thumbnailJpg)"

    companion object {

        /**
         * One element only; its index 0 maps to thumbnailJpg.
         */
        val descriptor = buildClassSerialDescriptor(
            serialName = "ai.misato.schema.TempCaptureArtifactUrls",
            builderAction = {
                element(
                    "thumbnailJpg",
                    String.serializer().descriptor
                )
            }
        )
    }
}
