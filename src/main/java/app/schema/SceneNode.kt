/*
 * Describes a scene node and converts it to and from a string-keyed map. toMap writes options by
 * its value and skips null fields, while fromMap decodes through FirebaseDecoder with the class
 * serializer.
 */
package app.schema

import kotlinx.serialization.Serializable

@Serializable
data class SceneNode(
    val options: SceneNodeOptions,

    val model: String?,

    val transformation: List<Float>?,

    val parentId: String?,

    val name: String?
) {

    fun toMap(): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>()
        map.put("options", options.value)
        if (null != this.model) {
            map.put("model", this.model)
        }
        if (null != this.transformation) {
            // The transformation list goes in by reference, not as a copy.
            map.put("transformation", this.transformation)
        }
        if (null != this.parentId) {
            map.put("parentId", this.parentId)
        }
        if (null != this.name) {
            map.put("name", this.name)
        }
        return map
    }

    companion object {
        fun fromMap(map: Map<String, Any?>): SceneNode = FirebaseDecoder(map).decodeSerializableValue(serializer())
    }
}
