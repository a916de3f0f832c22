/*
 * Serializable user record that exposes its id through Identifiable and stores its creation and
 * update times as Doubles, each paired with tracking info. Platform and field of work default to
 * null. Storage is required.
 */
package ai.misato.schema

import app.schema.DevicePlatform as CreatedPlatform
import app.schema.UserFieldOfWork as FieldOfWork
import app.schema.Identifiable
import kotlinx.serialization.Serializable

@Serializable
data class UserDoc(
    override val id: String,
    val createdAt: Double,
    val createdBy: UserTrackingInfo,
    val createdOnPlatform: CreatedPlatform? = null,
    val updatedAt: Double,
    val updatedBy: UserTrackingInfo,
    val fieldOfWork: FieldOfWork? = null,
    val storage: UserStorage,
) : Identifiable
