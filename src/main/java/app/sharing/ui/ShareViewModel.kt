/*
 * Turns share sheet input into host edits. grant sends an email straight to setTitleSpec and
 * resolves a username to an account before calling bindItem, while setAccess binds an already
 * known account id directly.
 */
package app.sharing.ui

import access.profileFor
import app.schema.AccessLevel
import app.schema.PublicProfileInfo
import client.FlowSink
import kotlinx.coroutines.CoroutineScope

/**
 * The share sheet's changes to the access of [host]'s item, run on [scope]: an invite by username or
 * email, and a member's level changed or removed. Each goes through the host's editor (an album's or
 * a capture's), which writes the item through the user's client.
 */
class ShareViewModel(@JvmField val host: EditorHost, @JvmField val client: FlowSink, @JvmField val scope: CoroutineScope) {
    /**
     * Gives [input] [level] access: an email address is invited as it is; a username is looked up in
     * the backend's name index and its account added. An unknown username fails.
     */
    suspend fun grant(input: String, level: AccessLevel) {
        val name = input.trim()
        // Any '@' marks the input as an email, so "a@b" is invited as an address and is never
        // looked up as a username.
        if ('@' in name) {
            host.setTitleSpec(name, level)
            return
        }
        // The lookup uses the trimmed, lowercased name, so " Bob " is looked up as "bob"; a null
        // result throws.
        val accountId = client.lookupAccountIdByUsername(name.lowercase()) ?: throw IllegalArgumentException("No user $name")
        // A profile already in the item's state is preferred. Otherwise a stub is built from the
        // account id and the trimmed name, which keeps its typed case ("Bob").
        host.bindItem(profileFor(host.state, accountId) ?: PublicProfileInfo(accountId, null, null, name, null), level)
    }

    /** Gives the member [accountId] [level] access; null removes it. */
    fun setAccess(accountId: String, level: AccessLevel?) {
        // The fallback stub carries only the id, so a member missing from the item's state is
        // still changed or removed by id alone.
        host.bindItem(profileFor(host.state, accountId) ?: PublicProfileInfo(accountId, null, null, null, null), level)
    }
}
