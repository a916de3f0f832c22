/*
 * A user reference of an id and an optional username, which RemeshJobModel nests as createdBy
 * through toMap.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class UserTrackingInfoModel(
    override val id: String,
    val username: String?,
) : Identifiable {

    fun toMap(): Map<String, Any> {
        // The map always holds id; username is added only when it is not null.
        val out = LinkedHashMap<String, Any>()

        out["id"] = this.id

        this.username?.let { out["username"] = it }

        return out
    }

    override fun toString(): String = "UserTrackingInfo(id=$id, username=$username)"

    companion object {

        /**
         * Decoding uses the generated serializer, so the map needs the keys id and username.
         */
        fun fromMap(map: Map<String, Any?>): UserTrackingInfoModel = FirebaseDecoder(map).decodeSerializableValue(serializer())

        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.UserTrackingInfo") {
            }
    }

}
