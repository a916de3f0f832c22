/*
 * Maps a DeprecatedAccountInfo to a PublicProfileInfo by copying its id, username and display
 * name, in that order.
 */
package ai.misato.client.firebase

import ai.misato.client.core.DeprecatedAccountInfo
import ai.misato.client.core.PublicProfileInfo

internal object DeprecatedInfoToPublicProfile : (DeprecatedAccountInfo) -> PublicProfileInfo {
    override fun invoke(info: DeprecatedAccountInfo): PublicProfileInfo =
        PublicProfileInfo(info.id, info.username, info.displayName)
}
