/*
 * Builds menu rows on Material ListItem. menuItem is the base row, linkItem makes a row that opens
 * a URL, and toggleList makes one switch row per toggle; the last two both draw through menuItem.
 */
package menu

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.flow2.ToggleId
import app.flow2.ToggleSettingEntry

/** The menu's rows: an icon, a label, and what a tap does. */
object MenuRows {
    /**
     * A row that runs [onClick] when tapped and [enabled] isn't false; [overline] shows above the
     * title, [subtitle] under it, [trailing] at the row's end.
     */
    @Composable
    @JvmStatic
    fun menuItem(
        icon: Int?,
        title: String,
        overline: String? = null,
        subtitle: String? = null,
        trailing: (@Composable () -> Unit)? = null,
        enabled: Boolean? = null,
        onClick: () -> Unit,
    ) {
        // Each optional slot is passed as null when its value is null, so ListItem leaves that
        // slot out. An enabled of null counts as true.
        ListItem(
            headlineContent = { Text(title) },
            modifier = Modifier.clickable(enabled = enabled != false, onClick = onClick),
            overlineContent = overline?.let { { Text(it) } },
            supportingContent = subtitle?.let { { Text(it) } },
            leadingContent = icon?.let { { Icon(painterResource(it), contentDescription = null) } },
            trailingContent = trailing,
        )
    }

    /** A row that opens [url] in the browser. */
    @Composable
    @JvmStatic
    fun linkItem(icon: Int, label: Int, url: String) {
        // Read during composition, because the click lambda cannot read composition locals itself.
        val uriHandler = LocalUriHandler.current
        menuItem(icon, stringResource(label)) { uriHandler.openUri(url) }
    }

    /** The staff toggles (FlowMapper kind 0's rows): a switch for each, handing its id and new state to [onToggle]. */
    @Composable
    @JvmStatic
    fun toggleList(toggles: List<ToggleSettingEntry>, onToggle: (ToggleId, Boolean) -> Unit) {
        // Rows are emitted directly, with no key, one per toggle in list order.
        for (toggle in toggles) {
            // Both the switch and the row flip the toggle: the switch passes its new value, and a
            // row tap passes the inverse of selected. A disabled toggle greys out the switch and
            // ignores row taps.
            menuItem(null, toggle.label, trailing = { Switch(toggle.selected, { onToggle(toggle.id, it) }, enabled = toggle.enabled) }, enabled = toggle.enabled) {
                onToggle(toggle.id, !toggle.selected)
            }
        }
    }
}
