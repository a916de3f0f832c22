/*
 * Draws the rows of the settings screen's sections in Compose, each function called by a Java
 * section object with a Composer. Each one turns its inputs into SettingsRow, chip or button rows
 * whose taps navigate, open the paywall or write a setting. Inputs arrive as Compose State
 * holders, MutableStateFlows and the user's settings object. The preference functions write
 * straight to that settings object and mirror each choice in local state so the chips redraw.
 * SettingsSingletons holds capture-free composable lambdas that the Java side reads as static
 * fields.
 */
package app.misato.overlay

import ai.misato.R
import ai.misato.auth.AuthService
import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactNativeRoute
import ai.misato.react.push
import ai.misato.schema.ProPricingTier
import ai.misato.schema.SettingsFunnel
import ai.misato.session.KeyframingMode
import ai.misato.user.UserContext
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.capture.actions.ActionThunk
import app.misato.form.ProfileContent
import app.misato.form.rememberUserContext
import app.navigation.NavigationMode
import app.misato.session.PolyUser
import app.paywall.BillingHost
import app.paywall.PaywallCoordinator
import app.paywall.TierUtils
import app.schema.AccountSubscription
import app.schema.LengthFeet
import app.schema.MetersUnit
import app.schema.UserAccount
import app.schema.LinearDisplayUnits
import app.util2.AppHelpers
import kotlinx.coroutines.flow.MutableStateFlow
import settingsui.SettingsRow

/*
 * The sections of the settings screen (SettingsScreenContent kind 0), called from their Java
 * composable-lambda classes (ProfileSection, TeamSection, PreferencesSection, AccountSection,
 * components.SubscriptionRows, components.ThemePicker), and the screen's fixed contents
 * (SettingsSingletons).
 */

/**
 * Who is signed in ([sessionState]: the user; [headerState]: their account); for a signed-in user a
 * link to their profile, the profile screen (ProfileScreenKt.ProfileContent), full screen.
 */
@Composable
fun ProfileSectionContent(navigation: NavigationContext, sessionState: State<*>, headerState: State<*>) {
    // The cast throws if the session state holds anything but a PolyUser. The header state may
    // hold null, and then only the user's email or the Guest label can name the row.
    val user = sessionState.value as PolyUser
    // The row title is the first non-null of the account's display name, its username, the user's
    // email and the localized Guest label. For example, with no account and a null email the row
    // reads Guest.
    val account = headerState.value as UserAccount?
    val name = account?.displayName ?: account?.username ?: user.email ?: stringResource(R.string.Guest)
    // Anonymous users get a plain row with no subtitle and no tap action, so only a signed-in user
    // can open the profile.
    if (user.isAnonymous) {
        SettingsRow(name)
    } else {
        SettingsRow(name, subtitle = stringResource(R.string.ViewProfile)) {
            // The profile is presented full screen and animated, with no completion. Its content
            // reads the Android context from the composition at the time it is drawn.
            navigation.present(NavigationMode.FullScreen, true, null) { ProfileContent(LocalContext.current, currentComposer, 0) }
        }
    }
}

/** The user's plan; below Pro an upgrade through the paywall (the store's subscription: the account section). */
@Composable
fun SubscriptionRowsContent(subscriptions: List<*>, paywall: PaywallCoordinator, uriHandler: UriHandler) {
    // The cast is unchecked: elements are not checked here, only when the tier helpers read them
    // as AccountSubscription.
    @Suppress("UNCHECKED_CAST")
    val active = subscriptions as List<AccountSubscription>
    // The highest tier is shown through its toString.
    val tier = TierUtils.getHighestTier(active)
    SettingsRow(stringResource(R.string.CurrentPlan), subtitle = tier.toString())
    // A list with no subscription at Pro or above, the empty list included, offers the upgrade
    // row. Its tap launches the paywall with the settings funnel.
    if (!TierUtils.hasTierOrAbove(ProPricingTier.instance, active)) {
        SettingsRow(stringResource(R.string.UpgradePlan)) { paywall.launchPaywall(SettingsFunnel.settings) }
    }
}

/** Business plans: the user's organization. */
@Composable
fun TeamSectionContent(navigation: NavigationContext) {
    // A tap pushes the React Native MyOrg route onto the current navigation stack.
    SettingsRow(stringResource(R.string.MyTeam)) { navigation.push(ReactNativeRoute.MyOrg) }
}

/** The user's preferences (their settings, see [UserSettingsContent]). */
@Composable
fun PreferencesSectionContent(user: UserContext) {
    // Only the user's settings object is passed on; the rest of the user context is not read.
    UserSettingsContent(user.settings)
}

/**
 * The settings kept on the device: the units that lengths show in (the units row,
 * AppHelpers.drawRulerButton, which opens [DisplayUnitsContent]), and how photo sessions take their
 * keyframes.
 */
@Composable
fun UserSettingsContent(settings: UserSettings) {
    // The ruler button is drawn with no navigation context and changed flags 0.
    AppHelpers.drawRulerButton(settings.displayUnits, null, currentComposer, 0)
    // The local copy is keyed on settings, so a different settings object restarts it from that
    // object's stored mode.
    var keyframing by remember(settings) { mutableStateOf(settings.photoKeyframingMode) }
    val automatic = keyframing == KeyframingMode.Automatic
    // Builds a chip's tap handler. It stores the mode in the settings first, then in the local
    // state so the chips redraw at once. For example, tapping Manual writes Manual to both and
    // moves the selection to the second chip.
    fun keyframingMode(mode: KeyframingMode): () -> Unit = { settings.photoKeyframingMode = mode; keyframing = mode }
    // Automatic is the first chip and is selected only when the mode equals Automatic; any other
    // mode selects Manual.
    ChoiceRow(
        stringResource(R.string.PhotoKeyframing), automatic,
        R.string.Automatic to keyframingMode(KeyframingMode.Automatic), R.string.Manual to keyframingMode(KeyframingMode.Manual),
    )
}

/** A label and two chips; [first] is selected when [firstSelected], else [second]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChoiceRow(label: String, firstSelected: Boolean, first: Pair<Int, () -> Unit>, second: Pair<Int, () -> Unit>) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all free width, which pushes both chips to the row's end.
        Text(label, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
        FilterChip(selected = firstSelected, onClick = first.second, label = { Text(stringResource(first.first)) })
        Spacer(Modifier.width(8.dp))
        // The second chip takes the negation of firstSelected, so exactly one chip is selected.
        // Tapping the selected chip still runs its handler.
        FilterChip(selected = !firstSelected, onClick = second.second, label = { Text(stringResource(second.first)) })
    }
}

/**
 * A signed-in user's account: log out (once the user confirms: ActionThunk kind 12), then their
 * subscription and account (SubscriptionSection.kt).
 */
@Composable
fun AccountSectionContent(auth: AuthService, navigation: NavigationContext, uriHandler: UriHandler) {
    // The auth user is collected as Compose state, so the section redraws when the user changes.
    val userState = rememberUserContext().authUser.collectAsState()
    val user by userState
    val context = LocalContext.current
    // Remembered per navigation, context and user state, so recompositions reuse one ActionThunk
    // of kind 12 as the log-out action.
    val logOut = remember(navigation, context, userState) { ActionThunk(navigation, context, userState, 12) }
    // Anonymous users see none of this section, neither the log-out row nor the subscription list.
    if (!user.isAnonymous) {
        // clickable comes before padding in the chain, so the padded area is part of the tap
        // target.
        Row(
            Modifier.fillMaxWidth().clickable { logOut() }.padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            SettingsSectionContent.logOutButton(this)
        }
        // The subscription list appears only while BillingHost holds a billing manager.
        BillingHost.billingManager?.let { SubscriptionBenefitsList(it, navigation, uriHandler) }
    }
}

/**
 * The display units' editor (OpenValueAction kind 23): the unit system (choosing one sets its first
 * unit), then the system's units in the kit's column (UnitOptionsList kind 1). The system's choice
 * and label are those of app/bridge/EventCallback kind 18 and schema AccountLambda kind 26
 * (both out of the build).
 */
@Composable
fun DisplayUnitsContent(units: MutableStateFlow<LinearDisplayUnits>) {
    // The flow is collected as state, so the editor redraws when a unit changes here or elsewhere.
    // The current unit's system name must match a NamedUnit entry, or valueOf throws.
    val unitState = units.collectAsState()
    val system = NamedUnit.valueOf(unitState.value.unitSystemName())
    Column {
        // A tap on the NamedUnit with ordinal 0 sets METERS, and a tap on any other sets feet.
        // Chips are labelled with the enum names as they stand, and the handler returns Unit.
        ThemePickerContent(
            NamedUnit.entries.toTypedArray(), system,
            { option -> units.value = if ((option as NamedUnit).ordinal == 0) MetersUnit.METERS else LengthFeet.feet; Unit },
            { option -> (option as NamedUnit).name },
        )
        // The kind 1 UnitOptionsList is invoked directly as a three-argument lambda with this
        // column's scope and changed 0.
        UnitOptionsList(units, unitState, 1).invoke(this, currentComposer, 0)
    }
}

/** One chip per option (the colour schemes, the unit systems), [theme] selected; a tap hands the option to [onSelected]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemePickerContent(themes: Array<*>, theme: Any?, onSelected: (Any?) -> Any?, labels: (Any?) -> Any?) {
    // Most of the row, the label keeping the rest; the chips scroll where they don't fit.
    Row(Modifier.fillMaxWidth(0.6f).horizontalScroll(rememberScrollState()), verticalAlignment = Alignment.CenterVertically) {
        // Selection is by equality with theme, so if theme is not among the options no chip is
        // selected. The value onSelected returns is dropped.
        themes.forEach { option ->
            FilterChip(
                selected = option == theme,
                onClick = { onSelected(option) },
                label = { Text(labels(option).toString()) },
                modifier = Modifier.padding(start = 8.dp),
            )
        }
    }
}

/** The settings screen's fixed contents: its link rows' trailing parts, the sign-in button's label and the top bar. */
object SettingsSingletons {
    /**
     * Marks the rate prompt as tapped before opening the app's Play Store listing, built from the
     * running package name, through the URI handler.
     */
    private val improve: @Composable () -> Unit = {
        val settings = rememberUserContext().settings
        val uriHandler = LocalUriHandler.current
        val packageName = LocalContext.current.packageName
        TextButton(onClick = {
            settings.hasTappedRate.value = true
            uriHandler.openUri("https://play.google.com/store/apps/details?id=$packageName")
        }) { Text(stringResource(R.string.RateApp)) }
    }

    /**
     * Lays out the social links from SettingsSectionContent in one vertically centred row.
     */
    private val follow: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) { SettingsSectionContent.socialLinks(this) }
    }

    /**
     * Shows the installed version name read from the package manager, or an empty string when the
     * package has none.
     */
    private val about: @Composable () -> Unit = {
        val context = LocalContext.current
        Text(
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    /**
     * The sign-in button's label, drawn inside the button's row scope.
     */
    private val signIn: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.SignIn)) }

    // A composable lambda without captures is already a ComposableLambda; wrapping it in another
    // would make the outer one call it as a two-argument function.
    @JvmField val improveRow = improve as ComposableLambda

    @JvmField val followRow = follow as ComposableLambda

    @JvmField val aboutRow = about as ComposableLambda

    @JvmField val signInContent = signIn as ComposableLambda

    /** The top bar: the header's back button (SettingsSectionContent.headerContent). */
    @JvmField val topBar = SettingsSectionContent.headerContent as ComposableLambda
}
