/*
 * Holds fixed composable row bodies for the settings screen: social links, the header with a back
 * button, and the log-out label. Each body runs inside a RowScope supplied by its caller.
 */
package app.misato.overlay

import ai.misato.R

import androidx.compose.runtime.Composable

import components.SocialLinkButton

import navigationui.HeaderBackButton

import spacing.FillSpacer

import androidx.compose.foundation.layout.RowScope

import text.LocalizedText
import text.TextVariant

internal object SettingsSectionContent {
    /**
     * The three icon buttons each open a fixed profile link. The trailing spacer pushes them to
     * the row's start.
     */
    val socialLinks: @Composable RowScope.() -> Unit = {
        SocialLinkButton(R.drawable.icon_twitter, "https://twitter.com/intent/follow?screen_name=example_studio")
        SocialLinkButton(R.drawable.icon_instagram, "https://www.instagram.com/example_studio/")
        SocialLinkButton(R.drawable.icon_linked_in, "https://www.linkedin.com/company/example-studio/")

        FillSpacer()
    }

    /**
     * The spacer fills the rest of the row, so the back button stays at the leading edge.
     */
    val headerContent: @Composable RowScope.() -> Unit = {
        HeaderBackButton()

        FillSpacer()
    }

    /**
     * Only the label is given here, and the caller's row handles clicks.
     */
    val logOutButton: @Composable RowScope.() -> Unit = {
        LocalizedText(
            R.string.LogOut,
            style = TextVariant.Medium12,
        )
    }
}
