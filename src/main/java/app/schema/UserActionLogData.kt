/*
 * Holds a user action log as a map from string keys to string values, with a readable toString and
 * a named class descriptor in its companion.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class UserActionLogData(
    val capture: Map<String, String>
) {
    override fun toString(): String = "UserActionLog(capture=$capture)"

    companion object {
        @JvmField
        val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.UserActionLog") {}
    }
}
