/*
 * Describes a stored file artifact by size, timestamp, md5 string, optional region and basename,
 * and can flatten itself into a map. The descriptor lists the same five elements in the same
 * order.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@Serializable
data class FileArtifactStats(
    val size: Int,
    val timestamp: Double,
    val md5: String,
    val region: ArtifactRegion?,
    val basename: String
) {
    fun toMap(): LinkedHashMap<String, Any> = LinkedHashMap<String, Any>().apply {
        put("size", size)
        put("timestamp", timestamp)
        put("md5", md5)
        // The region is stored by its value property rather than as the enum, and the key is
        // absent when region is null, so such a map has four entries.
        region?.let { put("region", it.value) }
        put("basename", basename)
    }

    companion object {
        val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "ai.misato.schema.FileArtifactStats"
        ) {
            element<Int>("size")
            element<Double>("timestamp")
            element<String>("md5")
            element<ArtifactRegion?>("region")
            element<String>("basename")
        }
    }
}
