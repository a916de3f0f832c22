/*
 * Translates upper-case processing preset names to ProcessingPreset objects and back for
 * kotlinx.serialization and MapConverter. Decoding runs through fromValue, and encoding writes the
 * preset's value string. Known names map to objects from two families, preset objects and
 * processing mode objects. Unmatched names become CustomProcessingPreset.
 */
package ai.misato.schema

import app.schema.CloudProcessingMode
import app.schema.CustomProcessingMode
import app.schema.CustomProcessingPreset
import app.schema.FastProcessingMode
import app.schema.MapConverter
import app.schema.ObjectProcessingPreset
import app.schema.ProcessingPreset
import app.schema.RoomProcessingPreset
import app.schema.SpaceProcessingPreset
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

public object ProcessingPresetCompanion : KSerializer<ProcessingPreset>, MapConverter {
    public override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.ProcessingPreset", PrimitiveKind.STRING)

    /**
     * Matching is exact. "FAST" yields FastProcessingMode.FAST_CLOUD and "CUSTOM" yields
     * CustomProcessingMode.CUSTOM_CLOUD, while lower-case "custom" misses every branch and becomes
     * CustomProcessingPreset("custom").
     */
    public fun fromValue(value: String): ProcessingPreset =
        when (value) {
            "OBJECT" -> ObjectProcessingPreset.OBJECT
            "FAST" -> FastProcessingMode.FAST_CLOUD
            "ROOM" -> RoomProcessingPreset.ROOM
            "CLOUD" -> CloudProcessingMode.CLOUD
            "SPACE" -> SpaceProcessingPreset.SPACE
            "CUSTOM" -> CustomProcessingMode.CUSTOM_CLOUD
            else -> CustomProcessingPreset(value)
        }

    /**
     * Returns the object itself, so a caller asking for a serializer gets this singleton.
     */
    public fun serializer(): KSerializer<ProcessingPreset> = ProcessingPresetCompanion

    public override fun convert(map: Map<String, Any?>): ProcessingPreset = fromValue(map as String)

    public override fun deserialize(decoder: Decoder): ProcessingPreset = fromValue(decoder.decodeString())

    public override fun serialize(encoder: Encoder, `value`: ProcessingPreset): Unit =
        encoder.encodeString(value.value)
}
