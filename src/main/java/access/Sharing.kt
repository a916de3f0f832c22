/*
 * Computes new sharing records for a ProjectConfig without changing it. shareWithProfile and
 * shareWithEmail take an id or email off both the edit and view lists, then append it to the one
 * list the level names. A level change is therefore a move, and repeating a call leaves one copy.
 * The caller must store the returned Access, SharedAccess and profile map itself. The other
 * functions only read the same lists.
 */
package access

import app.schema.Access
import app.schema.AccessLevel
import app.schema.InheritedAccess
import app.schema.ProjectConfig
import app.schema.PublicProfileInfo
import app.schema.SharedAccess

/**
 * Gives the account of [profile] [level] access to [item]: the item's access lists with the
 * account moved to the list of that level ("edit" or "view"; any other level, or null, takes it off both),
 * and the shared accounts with the profile added.
 */
fun shareWithProfile(
    item: ProjectConfig,
    profile: PublicProfileInfo,
    level: AccessLevel?,
): Pair<Access, Map<String, PublicProfileInfo>> {
    // An item with no owner record starts from three empty lists. For example, owner null with
    // level "view" yields Access([], [], [id]).
    val current = item.owner ?: Access(emptyList(), emptyList(), emptyList())
    val id = profile.id
    // List minus drops only the first match. Example: with edit [a, b] and view [], sharing b as
    // "view" gives edit [a] and view [b].
    val edit = current.edit - id
    val view = current.view - id
    val access = when (level?.value) {
        "edit" -> Access(current.owner, edit + id, view)
        "view" -> Access(current.owner, edit, view + id)
        else -> Access(current.owner, edit, view)
    }
    // Plus on a map replaces an earlier profile stored under the same id. The profile is added for
    // every level, including the branch that takes access away.
    return access to (item.metadata.orEmpty() + (id to profile))
}

/**
 * Invites [email] to [item] with [level] access: the item's invited emails with the address moved
 * to the list of that level, as [shareWithProfile] does for accounts.
 */
fun shareWithEmail(item: ProjectConfig, email: String, level: AccessLevel?): SharedAccess {
    val current = item.location ?: SharedAccess(emptyList(), emptyList())
    val edit = current.edit - email
    val view = current.view - email
    return when (level?.value) {
        "edit" -> SharedAccess(edit + email, view)
        "view" -> SharedAccess(edit, view + email)
        else -> SharedAccess(edit, view)
    }
}

/** Whether the account [accountId] is in [item]'s edit list. */
fun hasEditAccess(item: ProjectConfig, accountId: String): Boolean = item.owner?.edit?.contains(accountId) == true

/** Whether the account [accountId] is in [item]'s view list. */
fun hasViewAccess(item: ProjectConfig, accountId: String): Boolean = item.owner?.view?.contains(accountId) == true

/** The public profile that [item] holds for the account [accountId] among its shared accounts, if any. */
fun profileFor(item: ProjectConfig, accountId: String): PublicProfileInfo? = item.metadata?.get(accountId)

/** Whether [access] lists the account [accountId] under [level] ("owner", "edit" or "view"). */
fun hasAccess(access: Access, level: AccessLevel, accountId: String): Boolean = when (level.value) {
    "owner" -> accountId in access.owner
    "edit" -> accountId in access.edit
    "view" -> accountId in access.view
    else -> false
}

/** Whether [access], inherited from a folder, lists the account [accountId] under [level]. */
fun hasInheritedAccess(access: InheritedAccess, level: AccessLevel, accountId: String): Boolean = when (level.value) {
    "owner" -> access.owner?.contains(accountId) == true
    "edit" -> accountId in access.edit
    "view" -> accountId in access.view
    else -> false
}
