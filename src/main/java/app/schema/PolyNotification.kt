/*
 * Holds one serializable notification, including who it is for and from, its target and parent
 * targets, type, title, body and read state. sendLease and sendResponses record sending. Only id,
 * createdAt, updatedAt, read, target, type, title and body are required.
 */
package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class PolyNotification(
  override val id: String,
  val workspace: WorkspaceId?,
  val createdAt: Double,
  val updatedAt: Double,
  val accountId: String?,
  val forAccountId: String?,
  val fromTeamId: String?,
  val read: Boolean,
  val readAt: Double?,
  val sendLease: Double?,
  val sendResponses: Map<String, String>?,
  val target: NotificationTarget,
  val parentTargets: List<NotificationTarget>?,
  val type: NotificationType,
  val byAccount: PublicProfileInfo?,
  val title: String,
  val body: String,
  val data: Map<String, String>?
): Identifiable {

  companion object {
    /**
     * This descriptor is empty like the other schema classes' descriptors and lists none of the
     * properties.
     */
    val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("ai.misato.schema.PolyNotification") {}
  }
}
