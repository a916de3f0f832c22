package app.compose.util

import ai.misato.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import app.ui.stack.VStack
import app.ui3.Percent

/** Screens and pieces that the app's screens share. */
object ComposeHelpers {
    /**
     * The Teams tab's own screen (MyOrgRoute's content when JS doesn't show the organization):
     * the tab's icon and title in the middle of the screen.
     */
    @Composable
    @JvmStatic
    fun TeamsPlaceholder() {
        VStack(
            width = Percent(100),
            height = Percent(100),
            alignment = Alignment.CenterHorizontally,
            arrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        ) {
            val tint = color(ColorSchemeLocal.local.current.secondaryText)
            Icon(painterResource(R.drawable.icon_people), contentDescription = null, tint = tint, modifier = Modifier.size(48.dp))
            Text(stringResource(R.string.Teams), style = MaterialTheme.typography.titleMedium, color = tint)
        }
    }
}
