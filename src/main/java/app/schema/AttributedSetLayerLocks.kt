/*
 * Pairs a layer id and a list of Transformation locks with creation metadata: time, creator, and
 * an optional platform and group. The data leaves the object by two routes. toMap builds an
 * ordered plain map, and the companion object acts as its kotlinx.serialization serializer with a
 * hand-built descriptor. The keys in toMap and the element names in the descriptor are typed out
 * separately. A renamed or added property must therefore be changed in the constructor, toMap and
 * the descriptor together.
 */
package app.schema

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable(with = AttributedSetLayerLocks.Companion::class)
data class AttributedSetLayerLocks constructor(
    val createdAt: Double,
    val createdBy: String,
    val createdOnPlatform: DevicePlatform? = null,
    val groupId: String? = null,
    val groupName: String? = null,
    val type: ActionType,
    val layerId: String,
    val transformLocks: List<Transformation>
) {

    /**
     * Keys follow constructor order because LinkedHashMap keeps insertion order. Each nullable
     * field is omitted rather than stored as null, so the map holds 5 keys when all three are null
     * and 8 when all are set. An empty transformLocks still yields the key, with an empty list.
     */
    fun toMap() : LinkedHashMap<String, Any> = LinkedHashMap<String, Any>().apply {
        put("createdAt", createdAt)
        put("createdBy", createdBy)
        if (this@AttributedSetLayerLocks.createdOnPlatform != null) put("createdOnPlatform", this@AttributedSetLayerLocks.createdOnPlatform.rawValue)
        if (this@AttributedSetLayerLocks.groupId != null) put("groupId", this@AttributedSetLayerLocks.groupId)
        if (this@AttributedSetLayerLocks.groupName != null) put("groupName", this@AttributedSetLayerLocks.groupName)
        put("type", type.rawValue)
        put("layerId", layerId)
        put("transformLocks", this@AttributedSetLayerLocks.transformLocks.map { it.value })
    }

    @OptIn(ExperimentalSerializationApi::class)
    @Serializer(forClass = AttributedSetLayerLocks::class)
    companion object : KSerializer<AttributedSetLayerLocks> {
        /**
         * Elements follow constructor order, and only the three properties that default to null
         * are flagged optional.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.Scene.AttributedSetLayerLocks") {
            element("createdAt", Double.serializer().descriptor)
            element("createdBy", String.serializer().descriptor)
            element("createdOnPlatform", DevicePlatform.serializer().descriptor, isOptional = true)
            element("groupId", String.serializer().descriptor, isOptional = true)
            element("groupName", String.serializer().descriptor, isOptional = true)
            element("type", ActionType.serializer().descriptor)
            element("layerId", String.serializer().descriptor)
            element("transformLocks", ListSerializer(Transformation.serializer()).descriptor)
        }
    }
}
