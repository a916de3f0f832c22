package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * The serializer comes from the AlbumShare companion in ai.misato.schema, not from this class's
 * own companion.
 */
@Serializable
data class AlbumShare (
    override val id: String,

    val createdAt: Double,

    val updatedAt: Double,

    val publishedAt: Double?,

    val name: String,

    val description: String,

    val account: PublicProfileInfo,

    val visibility: Visibility,

    val captures: Map<String, Boolean>?
): Identifiable {
    /**
     * The descriptor carries only the class name and declares no elements.
     */
    companion object {
        val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.AlbumShare") {}
    }
}
