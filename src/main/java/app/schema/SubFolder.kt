/*
 * Describes a folder inside a workspace: who created and last updated it, its owning account, its
 * visibility, its sharing settings and its place in the folder tree. deserialize builds it from a
 * map, reading nested records through their companions or serializers and reading the three
 * account-share maps entry by entry. toMap reverses this by calling each nested object's toMap, so
 * the result holds maps and plain values. It also implements ProjectConfig by exposing existing
 * fields under that interface's member names, so it stores no extra state.
 */
package app.schema

import ai.misato.schema.FolderInfo
import kotlinx.serialization.descriptors.SerialDescriptor

@kotlinx.serialization.Serializable
data class SubFolder(
    override val id: String,
    val createdAt: Double,
    val createdBy: UserTrackingInfoModel,
    val createdOnPlatform: DevicePlatform?,
    val updatedAt: Double,
    val updatedBy: UserTrackingInfoModel,
    val account: PublicProfileInfo,
    override val visibility: Visibility,
    val publishedAt: Double?,
    val access: Access?,
    val accountsShared: Map<String, PublicProfileInfo>?,
    val invitedEmails: SharedAccess?,
    val inheritedAccess: InheritedAccess?,
    val inheritedAccountsShared: Map<String, PublicProfileInfo>?,
    val teamAccess: Access?,
    val teamAccountsShared: Map<String, PublicProfileInfo>?,
    val workspace: WorkspaceId,
    val type: FolderType,
    val folder: FolderInfo,
    val name: String,
    val description: String?
): Identifiable, ProjectConfig {

  /**
   * Null optional fields are left out rather than stored as null. createdOnPlatform and type are
   * written as rawValue, while visibility uses value; these choices decide the form each of these
   * fields takes in the map.
   */
  fun toMap() = mutableMapOf<String, Any>().apply {
    put("id", id)
    put("createdAt", createdAt)
    put("createdBy", createdBy.toMap())
    createdOnPlatform?.let { put("createdOnPlatform", it.rawValue) }
    put("updatedAt", updatedAt)
    put("updatedBy", updatedBy.toMap())
    put("account", account.toMap())
    put("visibility", visibility.value)
    publishedAt?.let { put("publishedAt", it) }
    access?.let { put("access", it.toMap()) }
    // Keys are kept and each profile is replaced by its own map. The two other share maps below
    // get the same treatment.
    accountsShared?.let { put("accountsShared", it.mapValues { v -> v.value.toMap() }) }
    invitedEmails?.let { put("invitedEmails", it.toMap()) }
    inheritedAccess?.let { put("inheritedAccess", it.toMap()) }
    inheritedAccountsShared?.let {
      put(
        "inheritedAccountsShared",
        it.mapValues { v ->
          v.value.toMap()
        })
    }
    teamAccess?.let { put("teamAccess", it.toMap()) }
    teamAccountsShared?.let {
      put(
        "teamAccountsShared",
        it.mapValues { v ->
          v.value.toMap()
        })
    }
    put("workspace", workspace.toMap())
    put("type", type.rawValue)
    put("folder", folder.toMap())
    put("name", name)
    description?.let { put("description", it) }
  }

  companion object: Marshal<SubFolder> {
    override val descriptor: Fields =
      Fields.of("ai.misato.schema.SubFolder", subTypes = listOf())

    @Throws(IllegalArgumentException::class)
    override fun deserialize(source: Any?) = source {
      // createdBy, updatedBy and invitedEmails go through generated serializer() objects, while
      // the other nested types use their companions. Each account-share map is rebuilt by passing
      // every value to PublicProfileInfo.deserialize, so an exception from any one entry
      // propagates out of this call.
      SubFolder(
        id = "id" extractFrom source,
        createdAt = "createdAt" extractFrom source,
        createdBy = "createdBy" extractVia UserTrackingInfoModel.serializer(),
        createdOnPlatform = "createdOnPlatform" extractViaOpt DevicePlatform.Companion,
        updatedAt = "updatedAt" extractFrom source,
        updatedBy = "updatedBy" extractVia UserTrackingInfoModel.serializer(),
        account = "account" extractVia PublicProfileInfo.Companion,
        visibility = "visibility" extractVia Visibility.Companion,
        publishedAt = "publishedAt" extractFromOpt source,
        access = "access" extractViaOpt Access.Companion,
        accountsShared = "accountsShared" extractOptAs { m ->
          m.mapValues {
            PublicProfileInfo.deserialize(it.value)
          }
        },
        invitedEmails = "invitedEmails" extractViaOpt SharedAccess.serializer(),
        inheritedAccess = "inheritedAccess" extractViaOpt InheritedAccess.Companion,
        inheritedAccountsShared = "inheritedAccountsShared" extractOptAs { m ->
          m.mapValues {
            PublicProfileInfo.deserialize(it.value)
          }
        },
        teamAccess = "teamAccess" extractViaOpt Access.Companion,
        teamAccountsShared = "teamAccountsShared" extractOptAs { m ->
          m.mapValues {
            PublicProfileInfo.deserialize(it.value)
          }
        },
        workspace = "workspace" extractVia WorkspaceId.Companion,
        type = "type" extractVia FolderType.Companion,
        folder = "folder" extractVia FolderInfo.Companion,
        name = "name" extractFrom source,
        description = "description" extractFromOpt source
      )
    }
  }

  /**
   * The ProjectConfig members below are read-only aliases: metadata is accountsShared, location is
   * invitedEmails, settings is inheritedAccess, status is account, owner is access and options is
   * inheritedAccountsShared.
   */
  override val metadata: Map<String, PublicProfileInfo>? get() = accountsShared

  override val location: SharedAccess? get() = invitedEmails

  override val settings: InheritedAccess? get() = inheritedAccess

  override val status: PublicProfileInfo get() = account

  /**
   * owner has no declared type, so it takes Access? from access.
   */
  override val owner get() = access

  override val options: Map<String, PublicProfileInfo>? get() = inheritedAccountsShared
}
