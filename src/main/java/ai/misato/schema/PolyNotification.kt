/*
 * Serializable notification record holding its owner and sender accounts, read state, send
 * bookkeeping, a target with optional parent targets, and display text. It satisfies Identifiable
 * through its id.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable
import core.Identifiable
import core.NotificationType

/**
 * Properties with defaults may be absent when decoding; id, timestamps, read, target, type, title
 * and body must always be present.
 */
@Serializable
data class PolyNotification(
    override val id: String,
    val workspace: WorkspaceId? = null,

    val createdAt: Double,
    val updatedAt: Double,

    val accountId: String? = null,
    val forAccountId: String? = null,

    val fromTeamId: String? = null,

    val read: Boolean,
    val readAt: Double? = null,

    val sendLease: Double? = null,
    val sendResponses: Map<String, String>? = null,

    val target: NotificationTarget,
    val parentTargets: List<NotificationTarget>? = null,

    val type: NotificationType,

    val byAccount: PublicProfileInfo? = null,
    val title: String,
    val body: String,
    val data: Map<String, String>? = null,
) : Identifiable
