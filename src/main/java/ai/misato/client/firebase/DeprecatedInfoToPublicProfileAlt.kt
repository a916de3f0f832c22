/*
 * Performs the same mapping as DeprecatedInfoToPublicProfile, copying id, username and display
 * name into a PublicProfileInfo.
 */
package ai.misato.client.firebase

import ai.misato.client.core.DeprecatedAccountInfo
import ai.misato.client.core.PublicProfileInfo

internal object DeprecatedInfoToPublicProfileAlt : (DeprecatedAccountInfo) -> PublicProfileInfo {
    override fun invoke(info: DeprecatedAccountInfo): PublicProfileInfo =
        PublicProfileInfo(info.id, info.username, info.displayName)
}
