/*
 * Function object that selects an account's displayName, returned typed as Any?.
 */
package ai.misato.client.firebase

import app.schema.UserAccount

internal object UserAccountFieldSelector : (UserAccount) -> Any? {
    override fun invoke(account: UserAccount) = account.displayName
}
