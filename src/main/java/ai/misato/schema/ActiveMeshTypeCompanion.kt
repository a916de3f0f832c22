/*
 * Maps mesh source names to ActiveMeshType values and back, serving as a kotlinx.serialization
 * serializer that reads and writes a single string. Eight known names resolve to shared constants.
 * Any other name is kept as ActiveMeshTypeCustom, so unlisted names decode without error. Encoding
 * writes rawValue rather than value.
 */
package ai.misato.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.schema.ActiveMeshType
import app.schema.ActiveMeshTypeCustom
import app.schema.FloorplanModelSource
import app.schema.ImportedModelSource
import app.schema.LidarTexturedModelSource
import app.schema.MapConverter
import app.schema.PhotoTexturedModelSource
import app.schema.Roomplan
import app.schema.RoomplanBasic
import app.schema.RoomplanNoCeiling
import app.schema.RoomplanNoFurniture
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object ActiveMeshTypeCompanion : KSerializer<ActiveMeshType>, MapConverter {
    fun fromValue(value: String): ActiveMeshType {
        // Branch order does not matter because each label is an exact, case-sensitive match.
        // "roomplan" does not catch "roomplanBasic", and "RoomPlan" becomes
        // ActiveMeshTypeCustom("RoomPlan").
        return when (value) {
            "roomplanNoCeiling" -> RoomplanNoCeiling.ROOMPLAN_NO_CEILING
            "floorplan" -> FloorplanModelSource.FLOORPLAN
            "roomplanBasic" -> RoomplanBasic.ROOMPLAN_BASIC
            "roomplanNoFurniture" -> RoomplanNoFurniture.INSTANCE
            "photoTextured" -> PhotoTexturedModelSource.PHOTO_TEXTURED
            "imported" -> ImportedModelSource.IMPORTED
            "roomplan" -> Roomplan.ROOMPLAN
            "lidarTextured" -> LidarTexturedModelSource.LIDAR_TEXTURED
            else -> ActiveMeshTypeCustom(value)
        }
    }

    override fun convert(
        map: Map<String, Any?>,
    ): ActiveMeshType {
        return fromValue((map as String))
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.ActiveMeshType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ActiveMeshType {
        return fromValue(decoder.decodeString())
    }

    /**
     * The encoded string comes from the rawValue property, where the sibling serializers use
     * value.
     */
    override fun serialize(encoder: Encoder, value: ActiveMeshType) {
        encoder.encodeString(value.rawValue)
    }

    fun serializer(): KSerializer<ActiveMeshType> {
        return ActiveMeshType.Companion
    }
}
