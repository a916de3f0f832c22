/*
 * Holds an album item's type and its propagateAccess flag. fromMap reads it from a string-keyed
 * map through FirebaseDecoder, and toMap writes it back out through ValueEncoder, both using the
 * generated serializer.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class AlbumItemInfoData(
    val type: AlbumItemType,
    val propagateAccess: Boolean
) {
    override fun toString(): String =
        "AlbumItemInfo(type=$type, propagateAccess=$propagateAccess)"

    companion object {
        fun fromMap(map: Map<String, Any?>): AlbumItemInfoData = FirebaseDecoder(map).decodeSerializableValue(serializer())

        @JvmField
        val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.AlbumItemInfo") {}
    }

    @Suppress("UNCHECKED_CAST")
    fun toMap(): Map<String, Any?> = ValueEncoder(null).also { it.encodeSerializableValue(serializer(), this) }.value as Map<String, Any?>
}
