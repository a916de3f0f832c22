/*
 * Defines a serializable team account record holding creation and update tracking, access and
 * invited emails, profile type, display pictures, billing, settings, member profiles keyed by
 * string, and single sign-on fields, with its id exposed through Identifiable.
 */
package ai.misato.schema
import app.schema.Access
import app.schema.AccountStripeInfo
import app.schema.AccountSubscription
import app.schema.AccountSubscriptionInfo
import app.schema.SharedAccess

import app.schema.UserTrackingInfoModel as UserTrackingInfo
import kotlinx.serialization.Serializable
import app.schema.Identifiable
import app.schema.DevicePlatform as Platform
import app.schema.AccountType as ProfileType

/**
 * Properties with a null default may be missing from decoded input, while id, both timestamps and
 * trackers, access, invitedEmails, type, displayName and accounts must be present or decoding
 * fails.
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
