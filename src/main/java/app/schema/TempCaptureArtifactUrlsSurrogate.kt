/*
 * Holds the optional thumbnail link for a temporary capture and rebuilds it from a map with
 * FirebaseDecoder and the generated serializer.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class TempCaptureArtifactUrlsSurrogate (
    val thumbnailJpg: String?,
) {

    /**
     * The text prints the field as thumbnail_jpg instead of its property name.
     */
    override fun toString(): String = "TempCaptureArtifactUrls(thumbnail_jpg=$thumbnailJpg)"

    companion object {

        fun fromMap(map: Map<String, Any?>): TempCaptureArtifactUrlsSurrogate = FirebaseDecoder(map).decodeSerializableValue(serializer())


        /**
         * Declares one element, thumbnailJpg, under the TempCaptureArtifactUrls serial name.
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
