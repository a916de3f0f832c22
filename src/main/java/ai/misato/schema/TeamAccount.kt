package ai.misato.schema

import kotlinx.serialization.Serializable
import model.Identifiable
import model.Platform
import model.ProfileType

/**
 * Fields defaulting to null may be missing from serialized input; fields without defaults, such as
 * accounts and invitedEmails, are required, so decoding fails when they are absent.
 */
@Serializable
data class TeamAccount(
    override val id: String,
    val createdAt: Double,
    val createdBy: UserTrackingInfo,
    val createdOnPlatform: Platform? = null,
    val updatedAt: Double,
    val updatedBy: UserTrackingInfo,
    val access: Access,
    val invitedEmails: SharedAccess,
    val skipDocumentTriggerForMigrationAt: Double? = null,
    val type: ProfileType,
    val displayName: String,
    val picture: String? = null,
    val logoPicture: String? = null,
    val subscriptions: Map<String, AccountSubscriptionInfo>? = null,
    val subscription: AccountSubscription? = null,
    val stripe: AccountStripeInfo? = null,
    val settings: TeamSettings? = null,
    val accounts: Map<String, TeamMemberProfileInfo>,
    val aiOptedOut: Boolean? = null,
    val ssoEnabled: Boolean? = null,
    val sso: TeamSingleSignOn? = null
) : Identifiable
