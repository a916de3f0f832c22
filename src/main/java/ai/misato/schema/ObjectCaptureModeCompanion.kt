package ai.misato.schema

import app.schema.MapConverter
import schema.ObjectCaptureMode
import app.schema.RenderEngineOther
import serialization.SerialDescriptorFactory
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
    MapConverter<ObjectCaptureMode> {

    /**
     * Wire strings differ from the case names, e.g. "realityKit" maps to RealityKitRenderer. Any
     * other string becomes a RenderEngineOther holding the raw text.
     */
    fun fromValue(value: String): ObjectCaptureMode =
        when (value) {
            "realityKit" -> ObjectCaptureMode.RealityKitRenderer
            "avKit" -> ObjectCaptureMode.AvKitRenderer
            else -> RenderEngineOther(value)
        }

    override val descriptor: SerialDescriptor
        get() = SerialDescriptorFactory.primitiveDescriptor("ai.misato.schema.ObjectCaptureMode")

    override fun serialize(encoder: Encoder, value: ObjectCaptureMode) {
        // Writes value, so a RenderEngineOther writes back the string it was read from.
        encoder.encodeString(value.value)
    }

    override fun deserialize(decoder: Decoder): ObjectCaptureMode {
        return fromValue(decoder.decodeString())
    }

    override fun convert(map: Map<*, *>): ObjectCaptureMode {
        // The argument is cast to String despite the Map parameter type; a map throws here.
        return fromValue(map as String)
    }

    fun serializer(): KSerializer<ObjectCaptureMode> = ObjectCaptureModeCompanion
}
