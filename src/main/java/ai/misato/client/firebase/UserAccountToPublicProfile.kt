package ai.misato.client.firebase

import ai.misato.client.core.PublicProfileInfo
import ai.misato.client.core.UserAccount

/**
 * Builds the public profile from an account's id, username and display name.
 */
internal object UserAccountToPublicProfile : (UserAccount) -> PublicProfileInfo {
    override fun invoke(account: UserAccount): PublicProfileInfo =
        PublicProfileInfo(account.id, account.username, account.displayName)
}
