package app.schema
import ai.misato.schema.Scene

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * Serialization goes through the LibraryScene companion in ai.misato.schema, so this companion's
 * descriptor is not the one applied.
 */
@Serializable
data class LibraryScene (
    val type: LibraryItemType,

    val content: Scene
) {
    companion object {
        fun fromMap(map: Map<String, Any?>): LibraryScene = FirebaseDecoder(map).decodeSerializableValue(serializer())

        val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.LibraryScene") {}
    }
}
