/*
 * Lays out settings as rows inside titled columns. SettingsLinkRow resolves a string resource and
 * hands it to LabeledRow, and DeveloperSection combines a section with one tappable row that
 * navigates. Every row fills the width with 16 dp of horizontal padding, so titles line up across
 * rows and section headers.
 */
package settingsui

import ai.misato.navigation.NavigationContext
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.misato.R
import app.capture.actions.NavigateAction

/**
 * The settings screen's building blocks (called from Java through [SettingsWidgets] and
 * pickers.Pickers): a titled section, a row with a title and trailing content, a labelled picker
 * and the developer section.
 */
@Composable
fun SettingsSection(title: String?, content: @Composable ColumnScope.() -> Unit) {
    // The 8 dp of vertical padding separates consecutive sections.
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // A null title leaves only the content, with no space reserved for a header.
        if (title != null) {
            Text(
                title,
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            )
        }
        // The content runs in the Column's scope, so callers can apply weights and alignment
        // inside the section.
        content()
    }
}

/** A row: the title on the leading side, [content] (links, buttons, a status) on the trailing side. */
@Composable
fun SettingsLinkRow(titleRes: Int, content: @Composable () -> Unit) {
    LabeledRow(stringResource(titleRes), content)
}

/**
 * Lays out a label on the leading side with trailing content after it, both in one full-width row.
 */
@Composable
fun LabeledRow(label: String, content: @Composable () -> Unit) {
    // Vertical centring keeps a taller trailing control level with the label.
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 makes the label take whatever width the trailing content leaves, so a long
        // label wraps instead of pushing the content off the row.
        Text(label, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
        content()
    }
}

/** A tappable row of a section; [color] tints destructive actions. */
@Composable
fun SettingsRow(title: String, subtitle: String? = null, color: Color = Color.Unspecified, onClick: (() -> Unit)? = null) {
    // Clickable is applied before the padding, so the whole padded row is the touch target.
    // Without onClick the row has no click handling at all.
    Column(
        Modifier.fillMaxWidth()
            .let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // Color.Unspecified leaves the Text to its default colour.
        Text(title, style = MaterialTheme.typography.bodyLarge, color = color)
        // Without a subtitle the row holds only its title line.
        if (subtitle != null) {
            Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** Developer tools, shown to employees: the React Native styleguide. */
@Composable
fun DeveloperSection(navigation: NavigationContext) {
    SettingsSection(stringResource(R.string.Developer).uppercase()) {
        // Keying remember on navigation keeps the same click action across recompositions until
        // the navigation context changes.
        SettingsRow("Styleguide", onClick = remember(navigation) { NavigateAction(navigation, 15) })
    }
}
