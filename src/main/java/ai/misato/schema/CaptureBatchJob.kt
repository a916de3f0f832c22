/*
 * Holds one of several capture job kinds as a subclass of an abstract union, so that jobs kept as
 * maps can be read back into the right type and written out again. Reading goes through the
 * companion: convert and decodeMap both pass the map to fromMap, which picks a subclass by its
 * "type" string and lets that job type parse the same map. Writing goes the other way: serialize
 * asks the value for toMap, and each subclass returns its wrapped job's map. Only a ValueEncoder
 * can receive that map.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import app.schema.GaussianSplattingJob
import app.schema.fromMap
import app.schema.LidarJob
import app.schema.MapConverter
import app.schema.Model3dGeneratorJob
import app.schema.ObjectCaptureJob
import app.schema.RemeshJobModel as RemeshJob
import app.schema.UnionSerializer
import app.schema.UnknownValueWrapper as UnknownCaptureBatchJob
import app.schema.ValueEncoder
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Class containing a union type of various types of capture jobs.
 */
@Serializable(with = CaptureBatchJob.Companion::class)
abstract class CaptureBatchJob {
    @Serializable
    data class Model3dGenerator(val value: Model3dGeneratorJob): CaptureBatchJob() {
        /**
         * Returns the wrapped job's map unchanged, so this round-trips through fromMap only if
         * that map carries "type" = "model3d-generator".
         */
        override fun toMap(): Map<String, Any?> {
            return value.toMap()
        }
    }

    @Serializable
    data class Remesh(val value: RemeshJob): CaptureBatchJob() {
        override fun toMap(): Map<String, Any?> {
            return value.toMap()
        }
    }

    @Serializable
    data class Lidar(val value: LidarJob): CaptureBatchJob() {
        override fun toMap(): Map<String, Any?> {
            return value.toMap()
        }
    }

    @Serializable
    data class ObjectCapture(val value: ObjectCaptureJob): CaptureBatchJob() {
        override fun toMap(): Map<String, Any?> {
            return value.toMap()
        }
    }

    @Serializable
    data class GaussianSplatting(val value: GaussianSplattingJob) : CaptureBatchJob() {
        override fun toMap(): Map<String, Any?> {
            return value.toMap()
        }
    }

    /**
     * serialize stores this map as the encoded value, so it must hold the "type" field that
     * fromMap later reads.
     */
    abstract fun toMap(): Map<String, Any?>

    companion object: UnionSerializer<CaptureBatchJob>("CaptureBatchJob"), MapConverter {
        override fun convert(map: Map<String, Any?>): CaptureBatchJob {
            return fromMap(map)
        }

        override fun decodeMap(decoder: Decoder, map: Map<String, Any?>): CaptureBatchJob {
            return fromMap(map)
        }

        override fun serialize(encoder: Encoder, value: CaptureBatchJob) {
            // Only a ValueEncoder can take a whole map as its value, so any other encoder fails
            // here before toMap is called.
            if (encoder !is ValueEncoder) {
                throw SerializationException("CaptureBatchJob only supports FirebaseEncoder")
            }
            encoder.value = value.toMap()
        }

        fun fromMap(map: Map<String, Any?>): CaptureBatchJob {
            // A missing "type", or one that isn't a String such as the number 3, throws instead of
            // reaching the unknown case.
            val type = map["type"] as? String ?: throw SerializationException("could not find type field")
            // Matching is exact and case-sensitive, so "Lidar" goes to else, where the raw map is
            // kept instead of throwing.
            return when (type) {
                "model3d-generator" -> Model3dGenerator(Model3dGeneratorJob.fromMap(map))
                "remesh" -> Remesh(RemeshJob.fromMap(map))
                "lidar" -> Lidar(LidarJob.fromMap(map))
                "object-capture" -> ObjectCapture(ObjectCaptureJob.fromMap(map))
                "gaussian-splatting" -> GaussianSplatting(GaussianSplattingJob.fromMap(map))
                else -> UnknownCaptureBatchJob(map)
            }
        }
    }
}
