/*
 * Represents a user document with creation and update times stored as Double, tracking info for
 * who created and updated it, the creating platform, an optional field of work, and storage
 * details. It implements Identifiable through its id, and its companion carries a named class
 * descriptor.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class UserDocData(
    override val id: String,
    val createdAt: Double,
    val createdBy: UserTrackingInfoModel,
    val createdOnPlatform: DevicePlatform?,
    val updatedAt: Double,
    val updatedBy: UserTrackingInfoModel,
    val fieldOfWork: UserFieldOfWork?,
    val storage: UserStorageModel
): Identifiable {
    override fun toString(): String =
        "UserDoc(id=$id, createdAt=$createdAt, createdBy=$createdBy, createdOnPlatform=$createdOnPlatform, updatedAt=$updatedAt, updatedBy=$updatedBy, fieldOfWork=$fieldOfWork, storage=$storage)"

    companion object {
        @JvmField
        val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.UserDoc") {}
    }
}
