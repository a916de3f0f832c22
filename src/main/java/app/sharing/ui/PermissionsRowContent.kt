/*
 * Draws the author slot of a row. When the profile info has a username, it shows the avatar image
 * inside a b_2.a call whose click opens that author's profile. When the info or its username is
 * null, it shows the app icon and the Anonymous label on one line.
 */
package app.sharing.ui

import ai.misato.R
import ai.misato.navigation.NavigationContext
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextAlign
import app.schema.PublicProfileInfo
import app.ui3.DefaultTypography
import app.ui3.Pixel
import com.facebook.imagepipeline.nativecode.b_2
import icons.Icon
import layout.rowFlex
import text.Text

internal class PermissionsRowContent(
    private val permissionState: PublicProfileInfo?,
    private val navigationContext: NavigationContext,
) {
    @Composable
    fun RowScope.invoke() {
        if (permissionState?.username != null) {
            // The key includes both the navigation context and the profile, so a new profile gets
            // a new click lambda rather than one that opens the previous author.
            val click = remember(navigationContext, permissionState) {
                {
                    // The username test above already proves permissionState non-null, and as a
                    // private val it stays that way inside the lambda.
                    navigationContext.profile {
                        this.authorId = permissionState.id
                        // The profile screen gets the author's id and uses the username as its
                        // title.
                        this.title = permissionState.username
                    }
                }
            }
            b_2.a(
                padding = 12,
                onClick = click,
                size = Pixel(42),
                flex = rowFlex(),
            ) {
                ImageUrl(url = permissionState.avatarUrl)
            }
        } else {
            Icon(R.drawable.icon_misato)
            Text(
                R.string.Anonymous,
                style = DefaultTypography.body,
                maxLines = 1,
                textAlign = TextAlign.Start,
                flex = rowFlex(),
            )
        }
    }
}
