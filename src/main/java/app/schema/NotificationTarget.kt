/*
 * Represents a notification target and flattens it to a map that always has id and the type value,
 * with name and image only when non-null.
 */
package app.schema

import kotlinx.serialization.Serializable

@Serializable
data class NotificationTarget(
    override val id: String,

    val type: NotificationTargetType,

    val name: String?,

    val image: String?
) : Identifiable {

    fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map.put("id", id)
        map.put("type", type.value)
        if (null != name) {
            map.put("name", name)
        }
        if (null != image) {
            map.put("image", image)
        }
        return map
    }
}
