/*
 * Shows a 24 dp icon button that hands url to the platform's URI handler when tapped.
 */
package components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** An icon button that opens a social network's page ([url]) in the browser. */
@Composable
fun SocialLinkButton(icon: Int, url: String) {
    // Read during composition, because the click lambda can't read CompositionLocals.
    val uriHandler = LocalUriHandler.current
    IconButton(onClick = { uriHandler.openUri(url) }) {
        // The url also serves as the icon's spoken description.
        Icon(painterResource(icon), contentDescription = url, modifier = Modifier.size(24.dp))
    }
}
