/*
 * Holds one user account as an immutable, serializable record that kotlinx.serialization can
 * encode and decode as a whole. Profile data, settings, billing, team membership and related maps
 * sit side by side as plain values with no behaviour, and changes are made by building a new
 * instance.
 */
package ai.misato.schema

import types.CreatedPlatform
import types.FieldOfWork
import types.Identifiable
import types.LinearUnits
import types.OrgMemberType
import types.PointCloudDensity
import types.SkyboxType
import types.UpAxis
import types.UseCase
import types.UsageType
import types.AreaUnits
import kotlinx.serialization.Serializable

/**
 * Only seven properties have no default: id, createdAt, createdBy, updatedAt, updatedBy, type and
 * rootFolderId. Decoding input that lacks any of them fails, while every other property may be
 * absent and then becomes null. The blocked and follows maps nest whole UserAccount values, so one
 * account can carry others inside it. Data-class equality compares all of these properties, id
 * included, and copy keeps whatever fields it is not given.
 */
@Serializable
data class UserAccount(
    override val id: String,
    val createdAt: Double,
    val createdBy: UserTrackingInfo,
    val createdOnPlatform: CreatedPlatform? = null,
    val updatedAt: Double,
    val updatedBy: UserTrackingInfo,
    val type: OrgMemberType,
    val displayName: String? = null,
    val email: String? = null,
    val picture: String? = null,
    val username: String? = null,
    val bio: String? = null,
    val link: String? = null,
    val rootFolderId: String,
    val skipDocumentTriggerForMigrationAt: Double? = null,
    val artifacts: TrackedAccountArtifacts? = null,
    val blocked: Map<String, UserAccount>? = null,
    val devices: Map<String, UserDevice>? = null,
    val subscriptions: Map<String, AccountSubscription>? = null,
    val subscription: AccountSubscription? = null,
    val stripe: AccountStripeInfo? = null,
    val teams: Map<String, OrgMember>? = null,
    val accessClaims: Access? = null,
    val usageType: UsageType? = null,
    val useCase: UseCase? = null,
    val useCases: List<String>? = null,
    val fieldOfWork: FieldOfWork? = null,
    val members: Map<String, OrgMember>? = null,
    val linearUnits: LinearUnits? = null,
    val areaUnits: AreaUnits? = null,
    val measureSnapSettings: MeasureSnapSettings? = null,
    val pointCloudDensity: PointCloudDensity? = null,
    val pointCloudUp: UpAxis? = null,
    val meshUp: UpAxis? = null,
    val splatUp: UpAxis? = null,
    val threeSixtyMeshExportMode: SkyboxType? = null,
    val follows: Map<String, UserAccount>? = null,
    val storage: UserStorage? = null,
    val contacts: Map<String, Contact>? = null,
    val pendingContactEmails: Map<String, String>? = null,
    val companySize: String? = null,
    val companyName: String? = null,
    val schoolName: String? = null,
    val departmentSize: String? = null,
    val notificationPreferences: Map<String, UserNotificationPreferenceGroup>? = null,
    val aiOptedOut: Boolean? = null,
    val employee: Boolean? = null,
) : Identifiable
