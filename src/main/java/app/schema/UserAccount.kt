/*
 * Holds one user account as an immutable serializable class and converts it to and from a
 * string-keyed map. toMap walks the properties in declaration order. It always writes the non-null
 * ones and writes nullable ones only when set, turning nested models into maps through their own
 * toMap and enum-like values into their value or rawValue. The companion's fromMap goes the other
 * way by passing the map to FirebaseDecoder along with the serializer that the serialization
 * plugin generates for this class. The class is a plain class, not a data class, so equals,
 * hashCode and toString are written out by hand, and equals compares every constructor property.
 */
package app.schema
import ai.misato.schema.CreatedAt

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import support.hashCombineString

/**
 * The Kotlin serialization plugin generates the serializer() used by the companion's fromMap from
 * these constructor parameters. Adding, renaming or retyping a parameter therefore changes what
 * fromMap accepts. It also needs matching edits in toString, equals, hashCode and toMap, none of
 * which is generated.
 */
@Serializable
class UserAccount(
    override val id: String,
    val createdAt: Double,
    val createdBy: UserTrackingInfoModel,
    val createdOnPlatform: DevicePlatform?,
    val updatedAt: Double,
    val updatedBy: UserTrackingInfoModel,
    val type: AccountType,
    val displayName: String?,
    val email: String?,
    val picture: String?,
    val hasDefaultPicture: Boolean?,
    val username: String?,
    val bio: String?,
    val link: String?,
    val rootFolderId: String,
    val skipDocumentTriggerForMigrationAt: Double?,
    val artifacts: TrackedAccountArtifactsSurrogate?,
    val blocked: Map<String, DeprecatedAccountInfoSurrogate>?,
    val devices: Map<String, AccountDevice>?,
    val subscriptions: Map<String, AccountSubscriptionInfo>?,
    val subscription: AccountSubscription?,
    val stripe: AccountStripeInfo?,
    val teams: Map<String, OrgProfileInfo>?,
    val accessClaims: Access?,
    val usageType: UsageType?,
    val useCase: UseCase?,
    val useCases: List<UseCase>?,
    val fieldOfWork: UserFieldOfWork?,
    val members: Map<String, UnusedAccountMember>?,
    val linearUnits: LinearDisplayUnits?,
    val areaUnits: AreaDisplayUnits?,
    val measureSnapSettings: MeasureSnapSettings?,
    val pointCloudDensity: PointCloudDensity?,
    val pointCloudUp: UpAxis?,
    val meshUp: UpAxis?,
    val splatUp: UpAxis?,
    val threeSixtyMeshExportMode: SkyboxType?,
    val follows: Map<String, CreatedAt>?,
    val storage: UserStorageModel?,
    val contacts: Map<String, AccountContactInfo>?,
    val pendingContactEmails: Map<String, PendingContactInfo>?,
    val companySize: String?,
    val companyName: String?,
    val schoolName: String?,
    val departmentSize: String?,
    val notificationPreferences: Map<String, Boolean>?,
    val aiOptedOut: Boolean?,
    val employee: Boolean?,
    val profile: AccountProfile?,
) : Identifiable {

    // Prints every property in declaration order, with nested models and maps shown through their
    // own toString. Because the account's email, contacts and similar fields appear here in full,
    // the whole record ends up wherever this string is logged.
    override fun toString(): String = "UserAccount(id=$id, createdAt=$createdAt, createdBy=$createdBy, createdOnPlatform=$createdOnPlatform, updatedAt=$updatedAt, updatedBy=$updatedBy, type=$type, displayName=$displayName, email=$email, picture=$picture, hasDefaultPicture=$hasDefaultPicture, username=$username, bio=$bio, link=$link, rootFolderId=$rootFolderId, skipDocumentTriggerForMigrationAt=$skipDocumentTriggerForMigrationAt, artifacts=$artifacts, blocked=$blocked, devices=$devices, subscriptions=$subscriptions, subscription=$subscription, stripe=$stripe, teams=$teams, accessClaims=$accessClaims, usageType=$usageType, useCase=$useCase, useCases=$useCases, fieldOfWork=$fieldOfWork, members=$members, linearUnits=$linearUnits, areaUnits=$areaUnits, measureSnapSettings=$measureSnapSettings, pointCloudDensity=$pointCloudDensity, pointCloudUp=$pointCloudUp, meshUp=$meshUp, splatUp=$splatUp, threeSixtyMeshExportMode=$threeSixtyMeshExportMode, follows=$follows, storage=$storage, contacts=$contacts, pendingContactEmails=$pendingContactEmails, companySize=$companySize, companyName=$companyName, schoolName=$schoolName, departmentSize=$departmentSize, notificationPreferences=$notificationPreferences, aiOptedOut=$aiOptedOut, employee=$employee, profile=$profile)"

    // Returns true only when every constructor property matches, checked in declaration order and
    // stopping at the first difference. Maps compare by content regardless of entry order, while
    // useCases, a List, also has to match in order, so [a, b] and [b, a] are not equal.
    override fun equals(other: Any?): Boolean {
        // Same-reference shortcut, so comparing an instance with itself never walks the property
        // list.
        if (this === other) return true
        // UserAccount is not open, so this accepts only UserAccount instances. It also turns a
        // null argument into false before any property is read.
        if (other !is UserAccount) return false

        val account: UserAccount = other
        if (id != account.id) return false
        // compareTo is used instead of == for these non-null Doubles. It treats NaN as equal to
        // NaN and 0.0 as different from -0.0, matching Double.hashCode in hashCode, so two
        // accounts that are equal here also hash alike. For example, createdAt values of 0.0 and
        // -0.0 make the accounts unequal and give different hashes.
        if (createdAt.compareTo(account.createdAt) != 0) return false
        if (createdBy != account.createdBy) return false
        if (createdOnPlatform != account.createdOnPlatform) return false
        // Same compareTo rule as createdAt, kept consistent with updatedAt.hashCode() in hashCode.
        if (updatedAt.compareTo(account.updatedAt) != 0) return false
        if (updatedBy != account.updatedBy) return false
        if (type != account.type) return false
        if (displayName != account.displayName) return false
        if (email != account.email) return false
        if (picture != account.picture) return false
        if (hasDefaultPicture != account.hasDefaultPicture) return false
        if (username != account.username) return false
        if (bio != account.bio) return false
        if (link != account.link) return false
        if (rootFolderId != account.rootFolderId) return false
        if (skipDocumentTriggerForMigrationAt != account.skipDocumentTriggerForMigrationAt) return false
        if (artifacts != account.artifacts) return false
        if (blocked != account.blocked) return false
        if (devices != account.devices) return false
        if (subscriptions != account.subscriptions) return false
        if (subscription != account.subscription) return false
        if (stripe != account.stripe) return false
        if (teams != account.teams) return false
        if (accessClaims != account.accessClaims) return false
        if (usageType != account.usageType) return false
        if (useCase != account.useCase) return false
        // List equality is order-sensitive, unlike the map properties compared around it.
        if (useCases != account.useCases) return false
        if (fieldOfWork != account.fieldOfWork) return false
        if (members != account.members) return false
        if (linearUnits != account.linearUnits) return false
        if (areaUnits != account.areaUnits) return false
        if (measureSnapSettings != account.measureSnapSettings) return false
        if (pointCloudDensity != account.pointCloudDensity) return false
        if (pointCloudUp != account.pointCloudUp) return false
        if (meshUp != account.meshUp) return false
        if (splatUp != account.splatUp) return false
        if (threeSixtyMeshExportMode != account.threeSixtyMeshExportMode) return false
        if (follows != account.follows) return false
        if (storage != account.storage) return false
        if (contacts != account.contacts) return false
        if (pendingContactEmails != account.pendingContactEmails) return false
        if (companySize != account.companySize) return false
        if (companyName != account.companyName) return false
        if (schoolName != account.schoolName) return false
        if (departmentSize != account.departmentSize) return false
        if (notificationPreferences != account.notificationPreferences) return false
        if (aiOptedOut != account.aiOptedOut) return false
        if (employee != account.employee) return false
        if (profile != account.profile) return false

        return true
    }

    // Folds every property into one Int with the usual multiply-by-31-then-add pattern, in the
    // same order equals checks them. A null property adds 0 but still shifts the running value by
    // the multiply, so which position is null changes the result. Int arithmetic wraps silently on
    // overflow, which is expected here. Keep this in step with equals: any property compared there
    // must either feed the hash or be covered by one that does.
    override fun hashCode(): Int {
        // Seeds the chain with the first two properties at once. For example, an id hash of 1 and
        // a createdAt hash of 2 give 1 * 31 + 2 = 33 before createdBy is mixed in.
        var result: Int = id.hashCode() * 31 + createdAt.hashCode()
        result = result * 31
        result = result + createdBy.hashCode()
        result = result * 31
        // Nullable properties use ?: 0, so an absent value is hashed as 0 rather than throwing.
        result = result + (createdOnPlatform?.hashCode() ?: 0)
        result = result * 31
        result = result + updatedAt.hashCode()
        result = result * 31
        result = result + updatedBy.hashCode()
        result = result * 31
        result = result + type.hashCode()
        result = result * 31
        result = result + (displayName?.hashCode() ?: 0)
        result = result * 31
        result = result + (email?.hashCode() ?: 0)
        result = result * 31
        result = result + (picture?.hashCode() ?: 0)
        result = result * 31
        result = result + (hasDefaultPicture?.hashCode() ?: 0)
        result = result * 31
        result = result + (username?.hashCode() ?: 0)
        result = result * 31
        result = result + (bio?.hashCode() ?: 0)
        result = result * 31
        result = result + (link?.hashCode() ?: 0)
        // rootFolderId is combined through hashCombineString rather than the inline
        // multiply-and-add pattern. The result already multiplied by 31 is passed in along with
        // the multiplier 31 and the string. Its return value becomes the running result that
        // skipDocumentTriggerForMigrationAt is added to on the next line.
        result = hashCombineString(result * 31, 31, rootFolderId)
        result = result + (skipDocumentTriggerForMigrationAt?.hashCode() ?: 0)
        result = result * 31
        result = result + (artifacts?.hashCode() ?: 0)
        result = result * 31
        result = result + (blocked?.hashCode() ?: 0)
        result = result * 31
        result = result + (devices?.hashCode() ?: 0)
        result = result * 31
        result = result + (subscriptions?.hashCode() ?: 0)
        result = result * 31
        result = result + (subscription?.hashCode() ?: 0)
        result = result * 31
        // Only stripe's customer value feeds the hash, the same single field that toMap writes for
        // stripe. equals still compares the whole stripe object.
        result = result + (stripe?.customer?.hashCode() ?: 0)
        result = result * 31
        result = result + (teams?.hashCode() ?: 0)
        result = result * 31
        result = result + (accessClaims?.hashCode() ?: 0)
        result = result * 31
        result = result + (usageType?.hashCode() ?: 0)
        result = result * 31
        result = result + (useCase?.hashCode() ?: 0)
        result = result * 31
        result = result + (useCases?.hashCode() ?: 0)
        result = result * 31
        result = result + (fieldOfWork?.hashCode() ?: 0)
        result = result * 31
        result = result + (members?.hashCode() ?: 0)
        result = result * 31
        result = result + (linearUnits?.hashCode() ?: 0)
        result = result * 31
        result = result + (areaUnits?.hashCode() ?: 0)
        result = result * 31
        result = result + (measureSnapSettings?.hashCode() ?: 0)
        result = result * 31
        result = result + (pointCloudDensity?.hashCode() ?: 0)
        result = result * 31
        result = result + (pointCloudUp?.hashCode() ?: 0)
        result = result * 31
        result = result + (meshUp?.hashCode() ?: 0)
        result = result * 31
        result = result + (splatUp?.hashCode() ?: 0)
        result = result * 31
        result = result + (threeSixtyMeshExportMode?.hashCode() ?: 0)
        result = result * 31
        // Map hash codes do not depend on entry order, which matches the order-insensitive map
        // comparison in equals.
        result = result + (follows?.hashCode() ?: 0)
        result = result * 31
        result = result + (storage?.hashCode() ?: 0)
        result = result * 31
        result = result + (contacts?.hashCode() ?: 0)
        result = result * 31
        result = result + (pendingContactEmails?.hashCode() ?: 0)
        result = result * 31
        result = result + (companySize?.hashCode() ?: 0)
        result = result * 31
        result = result + (companyName?.hashCode() ?: 0)
        result = result * 31
        result = result + (schoolName?.hashCode() ?: 0)
        result = result * 31
        result = result + (departmentSize?.hashCode() ?: 0)
        result = result * 31
        result = result + (notificationPreferences?.hashCode() ?: 0)
        result = result * 31
        result = result + (aiOptedOut?.hashCode() ?: 0)
        result = result * 31
        result = result + (employee?.hashCode() ?: 0)
        result = result * 31
        result = result + (profile?.hashCode() ?: 0)
        // The final value carries every multiply and overflow step, so reordering any two lines
        // above changes the hash of every account.
        return result
    }

    // Builds a fresh map for storage or transport. id, createdAt, createdBy, updatedAt, updatedBy,
    // type and rootFolderId are always present. Each nullable property gets a key only when it is
    // non-null, so a missing key means null and no key ever maps to null. For example, an account
    // with only the required fields gives a seven-key map.
    fun toMap(): Map<String, Any?> {
        // LinkedHashMap keeps insertion order, so the keys come out in the order of the put calls
        // below.
        val map: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>()
        map.put("id", this.id)
        map.put("createdAt", this.createdAt)
        map.put("createdBy", this.createdBy.toMap())
        // Each nullable property is first copied into a local val so the null check smart-casts.
        // That lets the following call use the value directly without !!.
        val createdOnPlatform: DevicePlatform? = this.createdOnPlatform
        if (createdOnPlatform != null) {
            // DevicePlatform is written through rawValue, unlike type, usageType and the unit
            // settings, which are written through value.
            map.put("createdOnPlatform", createdOnPlatform.rawValue)
        }
        map.put("updatedAt", this.updatedAt)
        map.put("updatedBy", this.updatedBy.toMap())
        // type is non-null, so its value is always written, with no null check.
        map.put("type", this.type.value)
        val displayName: String? = this.displayName
        if (displayName != null) {
            map.put("displayName", displayName)
        }
        val email: String? = this.email
        if (email != null) {
            map.put("email", email)
        }
        val picture: String? = this.picture
        if (picture != null) {
            map.put("picture", picture)
        }
        val hasDefaultPicture: Boolean? = this.hasDefaultPicture
        if (hasDefaultPicture != null) {
            map.put("hasDefaultPicture", hasDefaultPicture)
        }
        val username: String? = this.username
        if (username != null) {
            map.put("username", username)
        }
        val bio: String? = this.bio
        if (bio != null) {
            map.put("bio", bio)
        }
        val link: String? = this.link
        if (link != null) {
            map.put("link", link)
        }
        map.put("rootFolderId", this.rootFolderId)
        val skipDocumentTriggerForMigrationAt: Double? = this.skipDocumentTriggerForMigrationAt
        if (skipDocumentTriggerForMigrationAt != null) {
            map.put("skipDocumentTriggerForMigrationAt", skipDocumentTriggerForMigrationAt)
        }
        val artifacts: TrackedAccountArtifactsSurrogate? = this.artifacts
        if (artifacts != null) {
            map.put("artifacts", artifacts.toMap())
        }
        val blocked: Map<String, DeprecatedAccountInfoSurrogate>? = this.blocked
        if (blocked != null) {
            // An empty blocked map still produces an empty nested map under "blocked". Only null
            // omits the key. The same holds for every map and list converted below.
            val blockedMap: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>(blocked.size)
            for (entry in blocked.entries) {
                // Keys are copied as they are and each value is replaced by its own toMap(), so
                // the nested map follows the source map's iteration order.
                blockedMap.put(entry.key, entry.value.toMap())
            }
            map.put("blocked", blockedMap)
        }
        val devices: Map<String, AccountDevice>? = this.devices
        if (devices != null) {
            val devicesMap: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>(devices.size)
            for (entry in devices.entries) {
                devicesMap.put(entry.key, entry.value.toMap())
            }
            map.put("devices", devicesMap)
        }
        val subscriptions: Map<String, AccountSubscriptionInfo>? = this.subscriptions
        if (subscriptions != null) {
            val subscriptionsMap: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>(subscriptions.size)
            for (entry in subscriptions.entries) {
                subscriptionsMap.put(entry.key, entry.value.toMap())
            }
            map.put("subscriptions", subscriptionsMap)
        }
        val subscription: AccountSubscription? = this.subscription
        if (subscription != null) {
            map.put("subscription", subscription.toMap())
        }
        val stripe: AccountStripeInfo? = this.stripe
        if (stripe != null) {
            // stripe becomes a one-key map holding only customer, written even if customer itself
            // is null.
            val stripeMap: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>()
            stripeMap.put("customer", stripe.customer)
            map.put("stripe", stripeMap)
        }
        val teams: Map<String, OrgProfileInfo>? = this.teams
        if (teams != null) {
            val teamsMap: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>(teams.size)
            for (entry in teams.entries) {
                teamsMap.put(entry.key, entry.value.toMap())
            }
            map.put("teams", teamsMap)
        }
        val accessClaims: Access? = this.accessClaims
        if (accessClaims != null) {
            map.put("accessClaims", accessClaims.toMap())
        }
        val usageType: UsageType? = this.usageType
        if (usageType != null) {
            map.put("usageType", usageType.value)
        }
        val useCase: UseCase? = this.useCase
        if (useCase != null) {
            map.put("useCase", useCase.rawValue)
        }
        val useCases: List<UseCase>? = this.useCases
        if (useCases != null) {
            // Keeps list order and turns each UseCase into its rawValue, so duplicate entries stay
            // duplicated. An input of two identical use cases gives a two-element list.
            val useCasesList: ArrayList<Any?> = ArrayList<Any?>(useCases.size)
            for (item: UseCase in useCases) {
                useCasesList.add(item.rawValue)
            }
            map.put("useCases", useCasesList)
        }
        val fieldOfWork: UserFieldOfWork? = this.fieldOfWork
        if (fieldOfWork != null) {
            map.put("fieldOfWork", fieldOfWork.value)
        }
        val members: Map<String, UnusedAccountMember>? = this.members
        if (members != null) {
            val membersMap: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>(members.size)
            for (entry in members.entries) {
                val member: UnusedAccountMember = entry.value
                // Members are flattened here rather than through a toMap on UnusedAccountMember.
                // Each one becomes a map with exactly "email" and the role's value.
                val memberMap: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>()
                // email is put without a null check, so the key is always present in each member
                // entry.
                memberMap.put("email", member.email)
                memberMap.put("role", member.role.value)
                membersMap.put(entry.key, memberMap)
            }
            map.put("members", membersMap)
        }
        val linearUnits: LinearDisplayUnits? = this.linearUnits
        if (linearUnits != null) {
            map.put("linearUnits", linearUnits.value)
        }
        val areaUnits: AreaDisplayUnits? = this.areaUnits
        if (areaUnits != null) {
            map.put("areaUnits", areaUnits.value)
        }
        val measureSnapSettings: MeasureSnapSettings? = this.measureSnapSettings
        if (measureSnapSettings != null) {
            map.put("measureSnapSettings", measureSnapSettings.toMap())
        }
        val pointCloudDensity: PointCloudDensity? = this.pointCloudDensity
        if (pointCloudDensity != null) {
            map.put("pointCloudDensity", pointCloudDensity.value)
        }
        val pointCloudUp: UpAxis? = this.pointCloudUp
        if (pointCloudUp != null) {
            map.put("pointCloudUp", pointCloudUp.value)
        }
        val meshUp: UpAxis? = this.meshUp
        if (meshUp != null) {
            map.put("meshUp", meshUp.value)
        }
        val splatUp: UpAxis? = this.splatUp
        if (splatUp != null) {
            map.put("splatUp", splatUp.value)
        }
        val threeSixtyMeshExportMode: SkyboxType? = this.threeSixtyMeshExportMode
        if (threeSixtyMeshExportMode != null) {
            map.put("threeSixtyMeshExportMode", threeSixtyMeshExportMode.value)
        }
        val follows: Map<String, CreatedAt>? = this.follows
        if (follows != null) {
            val followsMap: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>(follows.size)
            for (entry in follows.entries) {
                val follow: CreatedAt = entry.value
                // Each follow becomes a one-key map holding its createdAt, keyed by the same
                // string as in the source map.
                val followMap: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>()
                followMap.put("createdAt", follow.createdAt)
                followsMap.put(entry.key, followMap)
            }
            map.put("follows", followsMap)
        }
        val storage: UserStorageModel? = this.storage
        if (storage != null) {
            map.put("storage", storage.toMap())
        }
        val contacts: Map<String, AccountContactInfo>? = this.contacts
        if (contacts != null) {
            val contactsMap: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>(contacts.size)
            for (entry in contacts.entries) {
                contactsMap.put(entry.key, entry.value.toMap())
            }
            map.put("contacts", contactsMap)
        }
        val pendingContactEmails: Map<String, PendingContactInfo>? = this.pendingContactEmails
        if (pendingContactEmails != null) {
            val pendingMap: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>(pendingContactEmails.size)
            for (entry in pendingContactEmails.entries) {
                val pending: PendingContactInfo = entry.value
                // Each pending contact always gets "email". It gets "lastInteractedAt" only when
                // that value is non-null, so an entry with no interaction time has a single key.
                val pendingEntryMap: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>()
                pendingEntryMap.put("email", pending.email)
                val lastInteractedAt: Double? = pending.lastInteractedAt
                if (lastInteractedAt != null) {
                    pendingEntryMap.put("lastInteractedAt", lastInteractedAt)
                }
                pendingMap.put(entry.key, pendingEntryMap)
            }
            map.put("pendingContactEmails", pendingMap)
        }
        val companySize: String? = this.companySize
        if (companySize != null) {
            map.put("companySize", companySize)
        }
        val companyName: String? = this.companyName
        if (companyName != null) {
            map.put("companyName", companyName)
        }
        val schoolName: String? = this.schoolName
        if (schoolName != null) {
            map.put("schoolName", schoolName)
        }
        val departmentSize: String? = this.departmentSize
        if (departmentSize != null) {
            map.put("departmentSize", departmentSize)
        }
        val notificationPreferences: Map<String, Boolean>? = this.notificationPreferences
        if (notificationPreferences != null) {
            // Copies the preference flags one by one into a new LinkedHashMap rather than storing
            // the original map, so later changes to the returned map do not reach this account's
            // property.
            val preferencesMap: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>(notificationPreferences.size)
            for (entry in notificationPreferences.entries) {
                preferencesMap.put(entry.key, entry.value)
            }
            map.put("notificationPreferences", preferencesMap)
        }
        val aiOptedOut: Boolean? = this.aiOptedOut
        if (aiOptedOut != null) {
            map.put("aiOptedOut", aiOptedOut)
        }
        val employee: Boolean? = this.employee
        if (employee != null) {
            map.put("employee", employee)
        }
        val profile: AccountProfile? = this.profile
        if (profile != null) {
            // profile is the last key written, so it is always last in the returned map's
            // iteration order when present.
            map.put("profile", profile.toMap())
        }
        // Returned as the read-only Map type, though the object underneath is the mutable
        // LinkedHashMap built above.
        return map
    }

    companion object Companion {
        /**
         * Decodes through FirebaseDecoder with the plugin-generated serializer for this class, so
         * the accepted keys and types come from the constructor parameters above, not from toMap.
         * Whatever that decoder does with missing or mistyped entries is what this call does.
         */
        fun fromMap(map: Map<String, Any?>): UserAccount = FirebaseDecoder(map).decodeSerializableValue(serializer())

        // Serial descriptor registered under the schema's class name.
        @JvmField
        val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.UserAccount")
    }
}
