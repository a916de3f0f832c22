/*
 * Converts ObjectCaptureMode to and from a plain string, acting as both a KSerializer and a
 * MapConverter. fromValue recognises two strings and maps them to renderer constants, turning any
 * other string into RenderEngineOther, and serialize writes the value property back as a bare
 * string.
 */
package ai.misato.schema
import app.schema.AvKitRenderer
import app.schema.RealityKitRenderer

import app.schema.MapConverter
import app.schema.ObjectCaptureMode
import app.schema.RenderEngineOther
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Open-enum KSerializer + [MapConverter] for ObjectCaptureMode.
 * Unknown wire values resolve to [RenderEngineOther] instead of throwing.
 */
object ObjectCaptureModeCompanion :
    KSerializer<ObjectCaptureMode>,
    MapConverter {

    /**
     * Exact, case-sensitive match: "avKit" gives AvKitRenderer.avKit, while "AVKit" becomes
     * RenderEngineOther("AVKit") instead of throwing.
     */
    fun fromValue(value: String): ObjectCaptureMode =
        when (value) {
            "realityKit" -> RealityKitRenderer.realityKit
            "avKit" -> AvKitRenderer.avKit
            else -> RenderEngineOther(value)
        }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.ObjectCaptureMode", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ObjectCaptureMode) {
        // Only the string is written, consistent with the STRING primitive descriptor.
        encoder.encodeString(value.value)
    }

    override fun deserialize(decoder: Decoder): ObjectCaptureMode {
        return fromValue(decoder.decodeString())
    }

    override fun convert(map: Map<String, Any?>): ObjectCaptureMode {
        return fromValue(map as String)
    }

    fun serializer(): KSerializer<ObjectCaptureMode> = ObjectCaptureModeCompanion
}
