/*
 * Holds optional quality and reconstruction measurements for a lidar job, such as error and
 * similarity scores and structure-from-motion counts. toMap writes only the values that are set
 * into an ordered map, and the companion offers fromMap decoding and a named descriptor.
 */
package app.schema

import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.Serializable

@Serializable
public data class LidarMetrics(
    public val mse: Float?,
    public val psnr: Float?,
    public val lpips: Float?,
    public val lpipsPatches: List<Float>?,
    public val dreamsim: Float?,
    public val sfmTracks: Int?,
    public val sfmObservations: Int?
) {
    public fun toMap(): LinkedHashMap<String, Any> {
        // Every field is nullable, so each is written only when present. A LidarMetrics with only
        // psnr set produces a single-entry map, and one with nothing set produces an empty map.
        return LinkedHashMap<String, Any>().apply {
            this@LidarMetrics.mse?.let {
                put("mse", it)
            }

            this@LidarMetrics.psnr?.let {
                put("psnr", it)
            }

            this@LidarMetrics.lpips?.let {
                put("lpips", it)
            }

            this@LidarMetrics.lpipsPatches?.let {
                // The patch list is stored as the same List object.
                put("lpipsPatches", it)
            }

            this@LidarMetrics.dreamsim?.let {
                put("dreamsim", it)
            }

            this@LidarMetrics.sfmTracks?.let {
                put("sfmTracks", it)
            }

            this@LidarMetrics.sfmObservations?.let {
                put("sfmObservations", it)
            }
        }
    }

    public companion object {

        /**
         * Decoding uses FirebaseDecoder with the generated LidarMetrics serializer.
         */
        fun fromMap(map: Map<String, Any?>): LidarMetrics = FirebaseDecoder(map).decodeSerializableValue(serializer())

        public val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.LidarMetrics") {
        }
    }
}
