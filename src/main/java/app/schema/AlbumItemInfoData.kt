package app.schema

import ai.misato.schema.AlbumItemInfo
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * Serialized through AlbumItemInfo's companion. Unlike its siblings it has no toMap, so it cannot
 * be turned into a map here.
 */
@Serializable(with = AlbumItemInfo.Companion::class)
data class AlbumItemInfoData(
    val type: AlbumItemType,
    val propagateAccess: Boolean
) {
    override fun toString(): String =
        "AlbumItemInfo(type=$type, propagateAccess=$propagateAccess)"

    /**
     * The descriptor declares no elements and serves only to carry the serial name.
     */
    companion object {
        @JvmField
        val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.AlbumItemInfo") {}
    }
}
