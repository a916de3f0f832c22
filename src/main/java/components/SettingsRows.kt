/*
 * Draws one Material list row for settings: the string resource as the headline, the drawable as
 * the leading icon, and the whole row clickable.
 */
@file:JvmName("SettingsRows")

package components

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/** A settings row: [icon] and [title], tinted [tint] (the content colour when unspecified); a tap runs [onClick]. */
@Composable
fun SettingsRow(icon: Int, title: Int, tint: Color = Color.Unspecified, onClick: () -> Unit) {
    // An unspecified tint leaves the text's colour to the theme. The icon needs an explicit
    // fallback to LocalContentColor, because Icon treats an unspecified tint as no tint and would
    // draw the drawable's own colours.
    ListItem(
        headlineContent = { Text(stringResource(title), color = tint) },
        modifier = Modifier.clickable(onClick = onClick),
        leadingContent = { Icon(painterResource(icon), contentDescription = null, tint = tint.takeOrElse { LocalContentColor.current }) },
    )
}
