/*
 * Converts scene session modes between strings and SceneSessionMode values for
 * kotlinx.serialization. deserialize reads one string and resolves it through fromValue; serialize
 * writes the value's value string, so a mode is stored as a bare string rather than an object.
 */
package ai.misato.schema

import app.schema.GeneratedSource
import app.schema.ImportedSource
import app.schema.LidarSource
import app.schema.MapConverter
import app.schema.OtherSceneSessionMode
import app.schema.PhotoSceneSessionMode
import app.schema.SceneSessionMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object SceneSessionModeCompanion : KSerializer<SceneSessionMode>, MapConverter {
    /**
     * Four exact, case-sensitive strings map to shared instances; any other text is wrapped in
     * OtherSceneSessionMode rather than rejected, so "LIDAR" does not resolve to LidarSource.
     */
    fun fromValue(value: String): SceneSessionMode {
        return when (value) {
            "imported" -> ImportedSource.INSTANCE
            "lidar" -> LidarSource.INSTANCE
            "photo" -> PhotoSceneSessionMode.PHOTO
            "generated" -> GeneratedSource.INSTANCE
            else -> OtherSceneSessionMode(value)
        }
    }

    fun serializer(): KSerializer<SceneSessionMode> = SceneSessionMode.Companion

    override fun convert(map: Map<String, Any?>): SceneSessionMode = fromValue(map as String)

    override fun deserialize(decoder: Decoder): SceneSessionMode = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("ai.misato.schema.SceneSessionMode", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: SceneSessionMode) {
        encoder.encodeString(value.value)
    }
}
