/*
 * Shared screens and small adapters. Some methods draw composables themselves. Others take a
 * Composer for Java-style callers and either run their content through draw or rename the kit's
 * positions and forward them to ItemComponents, leaving the positions callers omit as null. The
 * overlay alert is presented through a NavigationContext. Its buttons close it through an
 * AlertScope whose dismiss marks the presented content's own navigation context as dismissible.
 */
package app.compose.util

import app.capture.actions.draw
import ai.misato.R
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import app.ui.items.AccountType
import app.ui.stack.VStack
import app.ui3.Percent
import app.ui3.AppIcons
import app.components.ItemComponents
import androidx.compose.foundation.layout.PaddingValues

/** Screens and pieces that the app's screens share. */
object ComposeHelpers {
    /**
     * The Teams tab's own screen (MyOrgRoute's content when JS doesn't show the organization):
     * the tab's icon and title in the middle of the screen.
     */
    @Composable
    @JvmStatic
    fun TeamsPlaceholder() {
        // The column fills the whole screen, so its vertically centred spacing places the icon and
        // the title in the middle, 12 dp apart.
        VStack(
            width = Percent(100),
            height = Percent(100),
            alignment = Alignment.CenterHorizontally,
            arrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        ) {
            // A single tint is taken from the scheme's packed secondaryText colour, so the icon
            // and the title always match.
            val tint = color(ColorSchemeLocal.local.current.secondaryText)
            // The icon is given no content description; the title below carries the text.
            Icon(painterResource(R.drawable.icon_people), contentDescription = null, tint = tint, modifier = Modifier.size(48.dp))
            Text(stringResource(R.string.Teams), style = MaterialTheme.typography.titleMedium, color = tint)
        }
    }

    /**
     * A row of chips, one per tab, the [selected] one checked; a tap hands its tab to [onSelect].
     * For callers that pass their Composer.
     */
    @JvmStatic
    fun FilterBar(tabs: Array<*>, selected: Any?, onSelect: ((Any?) -> Unit)?, composer: Composer, changed: Int) {
        // The chips are wrapped in a composable lambda, the form that draw takes along with the
        // caller's Composer.
        val content: @Composable () -> Unit = { FilterChips(tabs, selected, onSelect) }
        composer.draw(content)
    }

    @Composable
    private fun FilterChips(tabs: Array<*>, selected: Any?, onSelect: ((Any?) -> Unit)?) {
        // The row scrolls sideways, so any number of tabs fits on one line. Because the 16 dp
        // padding comes after the scroll, it sits inside the scrolled content and keeps the first
        // and last chips off the edges.
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A tab is checked when it equals selected under ==, so a null selection checks no
            // chip unless a tab is itself null.
            for (tab in tabs) {
                // An AccountType shows its string label, and any other tab shows its toString.
                // When onSelect is null, a chip still responds to taps but nothing happens.
                FilterChip(
                    selected = tab == selected,
                    onClick = { onSelect?.invoke(tab) },
                    label = { Text(if (tab is AccountType) stringResource(tab.label) else tab.toString()) },
                )
            }
        }
    }

    /** The user's public profile to create for [reason] (CreateProfileRoute's screen); see [CreateProfileForm]. */
    @JvmStatic
    @Composable
    fun CreateProfileScreen(
        reason: ai.misato.user.CreateProfileReason?,
        navigation: ai.misato.navigation.NavigationContext?,
        user: ai.misato.user.UserContext?,
        onDone: (() -> Unit)?,
        modifier: Modifier?,
    ) = CreateProfileForm(
        reason, navigation ?: app.navigation.currentNavigationContext(),
        user ?: app.misato.form.rememberUserContext(), onDone, modifier ?: Modifier,
    )

    /**
     * An alert over the current screen: [title] and [message], with [content] (an
     * AlertScope content lambda) drawing its buttons; a tap outside closes it.
     */
    @JvmStatic
    fun showOverlayWithKeys(
        navigation: ai.misato.navigation.NavigationContext,
        title: String,
        message: String,
        content: androidx.compose.runtime.internal.ComposableLambda,
    ) = navigation.present(app.navigation.NavigationMode.Overlay, true, null) {
        // Read inside the presented content rather than taken from the navigation argument;
        // calling setDismissible(true) on it is what the alert's dismiss does.
        val alertNavigation = app.navigation.currentNavigationContext()
        val alert = app.alert.AlertScope { alertNavigation.setDismissible(true) }
        // The buttons sit in a Row inside confirmButton. The content lambda receives the alert,
        // the current Composer and 0, so each button can close the alert through that scope.
        androidx.compose.material3.AlertDialog(
            onDismissRequest = alert.dismiss,
            title = { Text(title) },
            text = { Text(message) },
            confirmButton = { Row { content.invoke(alert, androidx.compose.runtime.currentComposer, 0) } },
        )
    }

    /**
     * The kit's text line ([ItemComponents.ListItemContent]) as the album screens name its positions:
     * [label] in [config] (a packed colour; null: the style's own) and the style [rightIcon], with
     * [input] (padding) around it. The other positions are left at their defaults by every caller.
     */
    @JvmStatic
    fun LabeledTextField(
        label: String, config: Long?, rightIcon: AppIcons?, onLeftIconClick: Any?, onRightIconClick: Any?,
        modifier: Any?, viewModel: Any?, display: Any?, input: PaddingValues?, submit: Any?, errorKey: Any?,
        validationWarning: Any?, autocenterCursor: Boolean, onClick: String?, composer: Composer, changed: Int,
        r1: Int, startRestartGroup: Int, endRestartGroup: Int,
    ) = ItemComponents.ListItemContent(
        label, config, rightIcon ?: AppIcons.Body, null, null, null, null, null, input, null, null, null, false, onClick,
        composer, changed, r1, startRestartGroup, endRestartGroup,
    )

    /**
     * The kit's text line of a string resource ([ItemComponents.ListItemContentRes]) as the album
     * screens name its positions: [textRes] in [textStyle] (a packed colour) and the style [chevron].
     */
    @JvmStatic
    fun ListItemContent(
        textRes: Int, textStyle: Long?, chevron: AppIcons?, modifier: Any?, linkClickCallback: Any?,
        trailingTransform: Any?, trailingContent: Any?, trailingIcon: Any?, trailingText: Any?, statusBadge: Boolean,
        composer: Composer, changed: Int, display: Int, state: Int, state2: Int,
    ) = ItemComponents.ListItemContentRes(
        textRes, textStyle, chevron ?: AppIcons.Body, null, null, null, null, null, null, false, composer, changed,
        display, state, state2,
    )
}
