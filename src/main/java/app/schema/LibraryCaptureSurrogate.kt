/*
 * Pairs a LibraryItemType tag with Capture content for one library entry. fromMap rebuilds it from
 * a map with FirebaseDecoder and the generated serializer, and the descriptor lists both elements
 * under the LibraryCapture serial name.
 */
package app.schema

import ai.misato.schema.Capture
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class LibraryCaptureSurrogate (
    val type: LibraryItemType,
    val content: Capture,
) {

    override fun toString(): String = "LibraryCapture(type=$type, content=$content)"

    companion object {

        fun fromMap(map: Map<String, Any?>): LibraryCaptureSurrogate = FirebaseDecoder(map).decodeSerializableValue(serializer())


        /**
         * The element order matches the constructor: type, then content.
         */
        val descriptor = buildClassSerialDescriptor(
            serialName = "ai.misato.schema.LibraryCapture",
            builderAction = {
                element(
                    "type",
                    LibraryItemType.serializer().descriptor
                )
                element(
                    "content",
                    Capture.serializer().descriptor
                )
            }
        )
    }
}
