package app.schema

import ai.misato.schema.Scene
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * Serialization goes through the LibraryScene companion in ai.misato.schema, so this companion's
 * descriptor is not the one applied.
 */
@Serializable(with = ai.misato.schema.LibraryScene.Companion::class)
data class LibraryScene (
    val type: LibraryItemType,

    val content: Scene
) {
    companion object {
        val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.LibraryScene") {}
    }
}
