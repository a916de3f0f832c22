/*
 * Models one account device record and converts it to and from a string-keyed map. toMap writes
 * only the non-null fields, and fromMap rebuilds the object through FirebaseDecoder and the
 * class's generated serializer. The companion also builds a class descriptor that lists the same
 * fields in the same order.
 */
package app.schema

import app.schema.FirebaseDecoder
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@Serializable
data class AccountDevice(
    val name: String,
    val updatedAt: Double?,
    val platform: DevicePlatform?,
    val notificationsCodeVersion: Int?,
    val notificationsAuthorized: Boolean?,
    val notificationsAuthorizedAt: Double?,
    val fcmToken: String?
) {
    /**
     * Null properties are left out rather than stored, because the map's value type is non-null
     * Any; name is the one key that is always written. LinkedHashMap keeps the keys in property
     * order.
     */
    fun toMap() = LinkedHashMap<String, Any>().apply {
        put("name", name)
        updatedAt?.let { put("updatedAt", it) }
        // The enum is stored as its rawValue, not as the enum value itself.
        platform?.let { put("platform", it.rawValue) }
        notificationsCodeVersion?.let { put("notificationsCodeVersion", it) }
        notificationsAuthorized?.let { put("notificationsAuthorized", it) }
        notificationsAuthorizedAt?.let { put("notificationsAuthorizedAt", it) }
        fcmToken?.let { put("fcmToken", it) }
    }

    companion object {

        fun fromMap(map: Map<String, Any?>): AccountDevice = FirebaseDecoder(map).decodeSerializableValue(serializer())


        val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "ai.misato.schema.AccountDevice",
            *emptyArray<SerialDescriptor>()
        ) {
            element<String>("name")
            element<Double?>("updatedAt")
            element("platform", DevicePlatform.serializer().descriptor)
            element<Int?>("notificationsCodeVersion")
            element<Boolean?>("notificationsAuthorized")
            element<Double?>("notificationsAuthorizedAt")
            element<String?>("fcmToken")
        }
    }
}
