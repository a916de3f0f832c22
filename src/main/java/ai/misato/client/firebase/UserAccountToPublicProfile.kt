package ai.misato.client.firebase

import app.schema.PublicProfileInfo
import app.schema.UserAccount

/**
 * Builds the public profile from an account's id, type, picture, username and display name.
 */
internal object UserAccountToPublicProfile : (UserAccount) -> PublicProfileInfo {
    override fun invoke(account: UserAccount): PublicProfileInfo =
        PublicProfileInfo(account.id, account.type, account.picture, account.username, account.displayName)
}
