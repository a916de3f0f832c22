/*
 * Builds the settings screen and the folder list as column content from one class. Kind 1 draws
 * the top bar and a scrolling column whose body is a new kind-0 instance carrying the same fields.
 * Kind 0 stacks the profile, subscription, optional team, settings link, theme picker,
 * preferences, link rows, account section, optional developer section and, for anonymous sessions,
 * a sign-in button. Every other kind draws the folder toolbar and item list. Fields are stored
 * untyped and cast back in invoke, so the constructor used must match the branch that reads them.
 */
package app.misato.overlay

import androidx.compose.ui.platform.UriHandler
import actions.ClickAction
import actions.ContentLambda
import ai.misato.R
import ai.misato.navigation.NavigationContext
import ai.misato.schema.BusinessPricingTier
import ai.misato.schema.FolderInfo
import ai.misato.user.UserContext
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import app.appearance.ColorSchemeOption
import ai.misato.auth.AuthService
import callbacks.ViewModelCallback
import com.facebook.imagepipeline.nativecode.b_2
import components.SubscriptionRows
import components.ThemePicker
import controls.ControlSize
import lists.Lists
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import pickers.Pickers
import resources.Strings
import scrolling.ScrollContainers
import app.misato.session.PolyUser
import app.flow2.UserSettingsState
import app.flow2.SettingsViewModel
import settingsui.SettingsWidgets
import spacers.Spacers
import app.paywall.TierUtils
import app.schema.AccountSubscription
import app.paywall.PaywallCoordinator
import toolbars.Toolbars
import units.LabelFormatter
import java.util.Locale
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import app.location.FilteredListViewModel
import app.ui.items.AccountType
import app.ui.items.FolderScreenContent
import app.ui.items.ScreenContentLambda
import library.LibraryViewModel

/**
 * VStack content shared by several screens; [kind] selects which body is rendered
 * (0 and 1 for the settings screen, 2 for the folder list).
 */
class SettingsScreenContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke. The first constructor takes it from its caller, and the second
     * always fixes it at 2.
     */
    val kind: Int
    /**
     * These Any-typed fields hold different types depending on the constructor. Kinds 0 and 1 need
     * items to be a List, while any other kind needs a FilteredListViewModel; a wrong pairing
     * fails with a ClassCastException in invoke.
     */
    val items: Any
    val viewModel: ViewModel
    val user: Any
    val navigation: NavigationContext
    val context: Any
    /**
     * Typed as State in both constructors. Kind 0 reads it as the session, and the folder branch
     * passes it to its toolbar content.
     */
    val sessionState: State<*>
    val headerState: Any
    val subscriptions: Any
    /**
     * Nullable only because the second constructor may store a null folder here; the first
     * constructor always stores a non-null UriHandler.
     */
    val account: Any?
    val settingsState: Any
    val auth: Any

    /**
     * Stores each argument in the field of the same name. Kind should be 0 or 1, since any other
     * value makes invoke read these fields as folder-list types.
     */
    constructor(
        items: List<*>,
        viewModel: SettingsViewModel,
        user: UserContext,
        navigation: NavigationContext,
        context: Context,
        sessionState: State<*>,
        headerState: State<*>,
        subscriptions: PaywallCoordinator,
        account: UriHandler,
        settingsState: State<*>,
        auth: AuthService,
        kind: Int,
    ) {
        this.kind = kind
        this.items = items
        this.viewModel = viewModel
        this.user = user
        this.navigation = navigation
        this.context = context
        this.sessionState = sessionState
        this.headerState = headerState
        this.subscriptions = subscriptions
        this.account = account
        this.settingsState = settingsState
        this.auth = auth
    }

    /**
     * Folder list variant: kind is fixed at 2 and the fields are reused. items holds the
     * list view model, user the library's UI state, context the tab, headerState onSelect (the
     * tab's), settingsState onMove, subscriptions onOpen, account the folder (null unless locked)
     * and auth onDismiss (opens a clicked item).
     */
    constructor(
        listState: FilteredListViewModel,
        folderViewModel: LibraryViewModel,
        selection: State<*>,
        state: State<*>,
        navigation: NavigationContext,
        callbacks: AccountType,
        onSelect: Function1<*, *>,
        onMove: Function2<*, *, *>,
        onOpen: Function1<*, *>,
        folder: FolderInfo?,
        onDismiss: Function1<*, *>,
    ) {
        // Fixing kind here keeps a folder-list instance from ever running the settings branches.
        kind = 2
        items = listState
        viewModel = folderViewModel
        user = selection
        sessionState = state
        this.navigation = navigation
        context = callbacks
        headerState = onSelect
        settingsState = onMove
        subscriptions = onOpen
        account = folder
        auth = onDismiss
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                val user = this.user as UserContext
                val settingsState = this.settingsState as State<*>
                val account = this.account as UriHandler
                val items = this.items as List<*>
                val viewModel = this.viewModel as SettingsViewModel
                val context = this.context as Context
                // If changed has no bits under mask 6, the scope is compared: 4 means changed and
                // 2 means unchanged. For example, 16 becomes 18 when the scope is the same.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // Only 18 after masking with 0x13, as in 16 plus an unchanged scope, lets the
                // whole body be skipped.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val headerState = this.headerState as State<*>
                    // Sections are emitted in a fixed order. Each section's content is a
                    // composableLambda wrapping a new section object built from this instance's
                    // fields.
                    SettingsWidgets.section(
                        null,
                        composableLambda(composer, 1750069749, true, ProfileSection(navigation, sessionState, headerState)),
                        composer, 48, 1
                    )
                    val subscriptions = this.subscriptions as PaywallCoordinator
                    // The same items list is checked again below for the team section, so both
                    // sections read one subscription list.
                    SettingsWidgets.section(
                        null,
                        composableLambda(composer, 1846038686, true, SubscriptionRows(items, subscriptions, account, 3)),
                        composer, 48, 1
                    )
                    composer.startReplaceGroup(1443849093)
                    // The team section appears only when the subscriptions include Business (or above).
                    // The replace group around it runs either way.
                    if (TierUtils.hasTierOrAbove(BusinessPricingTier.instance, items as List<AccountSubscription>)) {
                        SettingsWidgets.section(
                            null,
                            composableLambda(composer, 37818618, true, TeamSection(navigation)),
                            composer, 48, 1
                        )
                    }
                    composer.endReplaceGroup()
                    // The Settings link row takes its content from a ScreenContentLambda built
                    // from the Android context and navigation.
                    SettingsWidgets.linkRow(
                        R.string.Settings,
                        composableLambda(composer, 926260733, true, ScreenContentLambda(context, navigation, 7)),
                        composer, 48
                    )
                    // The picker offers every ColorSchemeOption entry. settingsState.value must be a
                    // UserSettingsState or the cast throws.
                    val themes = ColorSchemeOption.entries.toTypedArray()
                    val theme = (settingsState.value as UserSettingsState).currentColorSchemeOption
                    // The theme callback is remembered. It is rebuilt as a ViewModelCallback only
                    // when the view model instance changes or nothing is stored yet, so
                    // recompositions with the same view model keep one callback.
                    composer.startReplaceGroup(5004770)
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var themeSelected = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (viewModelChanged || themeSelected === empty) {
                        themeSelected = ViewModelCallback(viewModel, 17)
                        composer.updateRememberedValue(themeSelected)
                    }
                    val onThemeSelected = themeSelected as Function1<*, *>
                    composer.endReplaceGroup()
                    // The label formatter has no key, so it is created once on first composition
                    // at this position and reused afterwards.
                    composer.startReplaceGroup(1849434622)
                    var themeLabel = composer.rememberedValue()
                    if (themeLabel === empty) {
                        themeLabel = LabelFormatter(24)
                        composer.updateRememberedValue(themeLabel)
                    }
                    val themeLabels = themeLabel as Function1<*, *>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-678327640)
                    Pickers.labeledPicker(
                        "Theme",
                        composableLambda(composer, -1020349677, true, ThemePicker(themes, theme, onThemeSelected, themeLabels)),
                        composer, 54
                    )
                    composer.endReplaceGroup()
                    SettingsWidgets.section(
                        null,
                        composableLambda(composer, 6482780, true, PreferencesSection(user, viewModel, navigation, settingsState)),
                        composer, 48, 1
                    )
                    // The improve, follow and about rows use shared SettingsSingletons contents,
                    // so they depend on no field of this instance.
                    SettingsWidgets.linkRow(R.string.ImproveMisato, SettingsSingletons.improveRow, composer, 48)
                    SettingsWidgets.linkRow(R.string.FollowMisato, SettingsSingletons.followRow, composer, 48)
                    SettingsWidgets.linkRow(R.string.About, SettingsSingletons.aboutRow, composer, 48)
                    // Uppercasing with Locale.ROOT keeps the section title independent of the
                    // device's default locale, which in some languages changes how letters such as
                    // i are uppercased.
                    val accountTitle = Strings.stringOf(composer, R.string.Account).uppercase(Locale.ROOT)
                    val auth = this.auth as AuthService
                    // Only the account section is given a title; the other sections pass null.
                    SettingsWidgets.section(
                        accountTitle,
                        composableLambda(composer, 622338264, true, AccountSection(auth, navigation, account)),
                        composer, 48, 0
                    )
                    composer.startReplaceGroup(1444097215)
                    // Developer mode (an employee) is read from user.authUser, while the sign-in
                    // check below reads sessionState. These are two separate sources.
                    if (user.authUser.value.employee) {
                        SettingsWidgets.developerSection(navigation, composer, 0)
                    }
                    composer.endReplaceGroup()
                    // This spacer comes after the optional developer section and before the
                    // optional sign-in button. It forwards only the scope result bits of changed
                    // (mask 0xe).
                    Spacers.verticalSpacer(scope, null, composer, changed and 0xe, 1)
                    // The sign-in button is shown only for a signed-out (anonymous) session.
                    // sessionState.value must be a PolyUser.
                    if ((sessionState.value as PolyUser).isAnonymous) {
                        val size = ControlSize.Medium
                        val insets = PaddingValues(vertical = 24.dp)
                        composer.startReplaceGroup(-1746271574)
                        // Boolean or evaluates all three checks. The sign-in ClickAction is
                        // rebuilt when navigation, context or sessionState changed, or when
                        // nothing is stored yet.
                        val inputsChanged = composer.changedInstance(navigation) or composer.changedInstance(context) or composer.changed(sessionState)
                        var signIn = composer.rememberedValue()
                        if (inputsChanged || signIn === empty) {
                            signIn = ClickAction(navigation, context, sessionState, 12)
                            composer.updateRememberedValue(signIn)
                        }
                        val onSignIn = signIn as Function0<*>
                        composer.endReplaceGroup()
                        // The sign-in button uses a medium control size and 24 dp of vertical
                        // padding. Its label content is the shared
                        // SettingsSingletons.signInContent.
                        b_2.a(
                            null, size, 0, null, null, onSignIn, null, insets,
                            null, null, null, null, null, null, null, SettingsSingletons.signInContent, composer,
                            100663344, 0, 48, 2096829
                        )
                    }
                }
                return Unit
            }
            1 -> {
                // This frame branch does not check the scope, so only the 0x11 mask test decides
                // whether it skips.
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Toolbars.toolbar(null, null, null, null, null, 0, SettingsSingletons.topBar, composer, 1572864, 63)
                    val items = this.items as List<*>
                    val viewModel = this.viewModel as SettingsViewModel
                    val user = this.user as UserContext
                    val context = this.context as Context
                    val headerState = this.headerState as State<*>
                    val subscriptions = this.subscriptions as PaywallCoordinator
                    val account = this.account as UriHandler
                    val settingsState = this.settingsState as State<*>
                    val auth = this.auth as AuthService
                    // The scroll column's body is a fresh kind-0 instance carrying every field
                    // unchanged. The settings sections therefore scroll, while the toolbar emitted
                    // above stays outside the scroll column.
                    ScrollContainers.scrollColumn(
                        null, null, null, null, null, null, null,
                        composableLambda(
                            composer, -1596966393, true,
                            SettingsScreenContent(
                                items, viewModel, user, navigation, context, sessionState, headerState,
                                subscriptions, account, settingsState, auth, 0
                            ),
                        ),
                        composer, 0, 0, 2097151
                    )
                }
                return Unit
            }
            else -> {
                // Any kind other than 0 and 1 lands here, so only instances from the second
                // constructor are expected.
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                val listState = items as FilteredListViewModel
                val selection = user as State<*>
                val folderViewModel = viewModel as LibraryViewModel
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Toolbars.toolbar(
                        null, null, null, null, null, 4,
                        composableLambda(composer, -338425369, true, ContentLambda(folderViewModel, selection, sessionState, 1)),
                        composer, 1769472, 31
                    )
                    // The list style is read from the list view model each time this branch runs.
                    val style = listState.getState()
                    val header = composableLambda(composer, -967973861, true, ScreenContentLambda(0, navigation, selection))
                    val callbacks = context as AccountType
                    val onSelect = headerState as (Any?) -> Unit
                    val onMove = settingsState as (Any?, Any?) -> Unit
                    val onOpen = subscriptions as (Any?) -> Unit
                    // The folder stays nullable here. FolderScreenContent below also needs
                    // selection to be a MutableState, because the cast to MutableState fails for a
                    // read-only State.
                    val folder = account as FolderInfo?
                    val content = composableLambda(
                        composer, 1669885178, true,
                        FolderScreenContent(callbacks, onSelect, listState, navigation, onMove, onOpen, folder, selection as MutableState<Any?>),
                    )
                    val onDismiss = auth as Function1<*, *>
                    // itemList receives the scope result bits of changed (mask 0xe) combined with
                    // fixed flags. Its last content is a ContentLambda over the list view model,
                    // onDismiss and the library view model.
                    Lists.itemList(
                        scope, style, 0, 0, header, content, null,
                        composableLambda(composer, -54822871, true, ContentLambda(listState, onDismiss, folderViewModel, 2)),
                        composer, (changed and 0xe) or 0xc36000, 38
                    )
                }
                return Unit
            }
        }
    }
}
