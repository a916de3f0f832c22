/*
 * Holds reconstruction and image-sharpness statistics for one training-data path and converts them
 * to and from string-keyed maps: toMap writes every field, and the companion's fromMap reads a map
 * back through FirebaseDecoder.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class TrainingData (
    val path: String,

    val cameras: Int,

    val images: Int,

    val registeredImages: Int,

    val points: Int,

    val observations: Int,

    val meanTrackLength: Float,

    val meanObservationsPerImage: Float,

    val meanReprojectionError: Float,

    val likes: Int,

    val laplacianVarianceMean: Float,

    val laplacianVarianceMedian: Float,

    val laplacianVarianceMean512: Float,

    val laplacianVarianceMedian512: Float
) {
    /**
     * No property is nullable, so all fourteen keys are always present, in declaration order,
     * under the same names as the properties.
     */
    fun toMap(): LinkedHashMap<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            put("path", path)
            put("cameras", cameras)
            put("images", images)
            put("registeredImages", registeredImages)
            put("points", points)
            put("observations", observations)
            put("meanTrackLength", meanTrackLength)
            put("meanObservationsPerImage", meanObservationsPerImage)
            put("meanReprojectionError", meanReprojectionError)
            put("likes", likes)
            put("laplacianVarianceMean", laplacianVarianceMean)
            put("laplacianVarianceMedian", laplacianVarianceMedian)
            put("laplacianVarianceMean512", laplacianVarianceMean512)
            put("laplacianVarianceMedian512", laplacianVarianceMedian512)
        }
    }

    companion object {
        /**
         * Decoding uses the plugin-generated serializer(), which reads the same property names
         * that toMap writes. No property declares a default value.
         */
        fun fromMap(map: Map<String, Any?>): TrainingData = FirebaseDecoder(map).decodeSerializableValue(serializer())

        val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.TrainingData") {}
    }
}
