/*
 * Holds metadata about one capture session and converts it between the data class, an ordered map
 * and JSON. Every field is nullable, and both toMap and serialize write a key only when its value
 * is non-null, in declaration order. Nested geo, job and batch-job records go into the map through
 * their own toMap, but into JSON through json.encodeToJsonElement. They come back out of JSON
 * through serializeMisatoSchemaUnsafe. fromMap turns a map into JSON and runs it through
 * deserialize, so both forms share one reading path.
 */
package app.schema

import ai.misato.schema.PhotoSessionMode
import ai.misato.schema.SessionMode
import ai.misato.schema.CaptureBatchJob
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put

/**
 * Constructor defaults apply only to direct construction. deserialize passes every field
 * explicitly, so a JSON object with no mode key yields mode = null rather than
 * PhotoSessionMode.instance, and one with no drone key yields drone = null rather than false.
 */
@Serializable(with = CaptureSession.Companion::class)
data class CaptureSession(
    val mode: SessionMode? = PhotoSessionMode.instance,
    val untexturedMeshVertexCount: Int? = null,
    val untexturedMeshSurfaceArea: Float? = null,
    val estimatedLidarPreset: ProcessingPreset? = null,
    val geoData: GeoData? = null,
    val job: ObjectCaptureJob? = null,
    val batchJob: CaptureBatchJob? = null,
    val sampleOrdering: SampleOrdering? = null,
    val imported: Boolean? = null,
    val cameraMake: String? = null,
    val cameraModel: String? = null,
    val device: String? = null,
    val appVersion: String? = null,
    val sessionCrashed: Boolean? = null,
    val drone: Boolean? = false,
    val duration: Double? = null,
    val error: String? = null,
    val objectCaptureMode: ObjectCaptureMode? = null,
    val nonLidar: Boolean? = null,
) {

    // Only fields that are set end up in the map.
    fun toMap(): LinkedHashMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        // Mode, preset and capture mode are stored by their value and sample ordering by its
        // rawValue. deserialize reads each back as a string and rebuilds it with the matching from
        // function.
        mode?.also { map["mode"] = it.value }
        untexturedMeshVertexCount?.also { map["untexturedMeshVertexCount"] = it }
        // The surface area stays a Float in the map. serialize widens it to Double for JSON, and
        // deserialize reads it back through data.float.
        untexturedMeshSurfaceArea?.also { map["untexturedMeshSurfaceArea"] = it }
        estimatedLidarPreset?.also { map["estimatedLidarPreset"] = it.value }
        // Nested records become nested maps here, so these entries hold maps rather than the
        // record objects themselves.
        geoData?.also { map["geoData"] = it.toMap() }
        job?.also { map["job"] = it.toMap() }
        batchJob?.also { map["batchJob"] = it.toMap() }
        sampleOrdering?.also { map["sampleOrdering"] = it.rawValue }
        imported?.also { map["imported"] = it }
        cameraMake?.also { map["cameraMake"] = it }
        cameraModel?.also { map["cameraModel"] = it }
        device?.also { map["device"] = it }
        appVersion?.also { map["appVersion"] = it }
        sessionCrashed?.also { map["sessionCrashed"] = it }
        // drone defaults to false, and false is non-null, so a default-constructed session still
        // writes drone = false. It also writes mode, because mode defaults to
        // PhotoSessionMode.instance; every other key is left out.
        drone?.also { map["drone"] = it }
        duration?.also { map["duration"] = it }
        error?.also { map["error"] = it }
        objectCaptureMode?.also { map["objectCaptureMode"] = it.value }
        nonLidar?.also { map["nonLidar"] = it }
        return map
    }

    companion object : KSerializer<CaptureSession> {
        /**
         * Reads the stored map form through this serializer's JSON reading.
         */
        fun fromMap(map: Map<String, Any?>): CaptureSession = json.decodeFromJsonElement(this, toJsonElement(map))

        /**
         * The descriptor declares no elements; the keys are defined only by the JsonObject built
         * and read below.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.CaptureSession") {}

        override fun serialize(encoder: Encoder, value: CaptureSession) {
            val data = buildJsonObject {
                value.mode?.also { put("mode", it.value) }
                value.untexturedMeshVertexCount?.also { put("untexturedMeshVertexCount", it) }
                value.untexturedMeshSurfaceArea?.also { put("untexturedMeshSurfaceArea", it.toDouble()) }
                value.estimatedLidarPreset?.also { put("estimatedLidarPreset", it.value) }
                // Nested records go through json.encodeToJsonElement, which uses each record's own
                // serializer, whereas toMap calls their toMap.
                value.geoData?.also { put("geoData", json.encodeToJsonElement(it)) }
                value.job?.also { put("job", json.encodeToJsonElement(it)) }
                value.batchJob?.also { put("batchJob", json.encodeToJsonElement(it)) }
                value.sampleOrdering?.also { put("sampleOrdering", it.rawValue) }
                value.imported?.also { put("imported", it) }
                value.cameraMake?.also { put("cameraMake", it) }
                value.cameraModel?.also { put("cameraModel", it) }
                value.device?.also { put("device", it) }
                value.appVersion?.also { put("appVersion", it) }
                value.sessionCrashed?.also { put("sessionCrashed", it) }
                value.drone?.also { put("drone", it) }
                value.duration?.also { put("duration", it) }
                value.error?.also { put("error", it) }
                value.objectCaptureMode?.also { put("objectCaptureMode", it.value) }
                value.nonLidar?.also { put("nonLidar", it) }
            }

            data.serialize(encoder)
        }

        /**
         * Nothing here uses !!, so no single key is required by this method. A session whose JSON
         * holds only a device string decodes with every other field null.
         */
        override fun deserialize(decoder: Decoder): CaptureSession {
            // Nested objects are rebuilt with serializeMisatoSchemaUnsafe from their JSON maps.
            val data = decoder.decodeSerializableValue(JsonObject.serializer())
            return CaptureSession(
                mode = data.string("mode")?.let { SessionMode.from(it) },
                untexturedMeshVertexCount = data.int("untexturedMeshVertexCount"),
                untexturedMeshSurfaceArea = data.float("untexturedMeshSurfaceArea"),
                estimatedLidarPreset = data.string("estimatedLidarPreset")?.let { ProcessingPreset.from(it) },
                geoData = data.map("geoData")?.let { serializeMisatoSchemaUnsafe(it) },
                job = data.map("job")?.let { serializeMisatoSchemaUnsafe(it) },
                batchJob = data.map("batchJob")?.let { serializeMisatoSchemaUnsafe(it) },
                sampleOrdering = data.string("sampleOrdering")?.let { SampleOrdering.from(it) },
                imported = data.boolean("imported"),
                cameraMake = data.string("cameraMake"),
                cameraModel = data.string("cameraModel"),
                device = data.string("device"),
                appVersion = data.string("appVersion"),
                sessionCrashed = data.boolean("sessionCrashed"),
                drone = data.boolean("drone"),
                duration = data.double("duration"),
                error = data.string("error"),
                objectCaptureMode = data.string("objectCaptureMode")?.let { ObjectCaptureMode.from(it) },
                nonLidar = data.boolean("nonLidar"),
            )
        }
    }
}
