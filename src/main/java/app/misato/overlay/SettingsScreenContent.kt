package app.misato.overlay

import account.AccountManager
import actions.ClickAction
import actions.ContentLambda
import ai.misato.R
import ai.misato.navigation.NavigationContext
import ai.misato.schema.Entitlement
import ai.misato.schema.FolderInfo
import ai.misato.user.UserContext
import alignment.FlowDirection
import alignment.Orientation
import alignment.StretchMode
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import appearance.AppTheme
import auth.AccountActions
import callbacks.ViewModelCallback
import com.facebook.imagepipeline.nativecode.b_2
import components.FolderActions
import components.FolderCallbacks
import components.RowAction
import components.SubscriptionRows
import components.ThemePicker
import composelambda.ComposableBlocks
import composeruntime.MutableStateHolder
import composeruntime.Sentinels
import controls.ControlSize
import folders.FolderViewModel
import itemlists.ItemListState
import layout.VStackScope
import lists.Lists
import padding.Paddings
import pickers.Pickers
import resources.Strings
import scrolling.ScrollContainers
import session.SessionInfo
import settingsmodel.SettingsState
import app.flow2.SettingsViewModel
import settingsui.SettingsWidgets
import spacers.Spacers
import subscription.Entitlements
import subscription.SubscriptionManager
import toolbars.Toolbars
import units.LabelFormatter
import java.util.Locale

/**
 * VStack content shared by several screens; [kind] selects which body is rendered
 * (0 and 1 for the settings screen, 2 for the folder list).
 */
class SettingsScreenContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The fields are typed Any because the folder constructor stores unrelated objects in them.
     * invoke casts each one back according to kind.
     */
    val kind: Int
    val items: Any
    val viewModel: ViewModel
    val user: Any
    val navigation: NavigationContext
    val context: Any
    val sessionState: State<*>
    val headerState: Any
    val subscriptions: Any
    val account: Any
    val settingsState: Any
    val auth: Any

    constructor(
        items: List<*>,
        viewModel: SettingsViewModel,
        user: UserContext,
        navigation: NavigationContext,
        context: Context,
        sessionState: State<*>,
        headerState: State<*>,
        subscriptions: SubscriptionManager,
        account: AccountManager,
        settingsState: State<*>,
        auth: AccountActions,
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
     * ItemListState, user the selection, context the callbacks, headerState onSelect,
     * settingsState onMove, subscriptions onOpen, account the folder and auth onDismiss.
     */
    constructor(
        listState: ItemListState,
        folderViewModel: FolderViewModel,
        selection: MutableStateHolder,
        state: State<*>,
        navigation: NavigationContext,
        callbacks: FolderCallbacks,
        onSelect: Function1<*, *>,
        onMove: Function2<*, *, *>,
        onOpen: Function1<*, *>,
        folder: FolderInfo,
        onDismiss: Function1<*, *>,
    ) {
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

    /**
     * Any kind other than 0 and 1 takes the folder branch. Its casts only hold for fields filled
     * by the second constructor, so a first-constructor instance given kind 2 throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as VStackScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                val user = this.user as UserContext
                val settingsState = this.settingsState as State<*>
                val account = this.account as AccountManager
                val items = this.items as List<*>
                val viewModel = this.viewModel as SettingsViewModel
                val context = this.context as Context
                // When neither bit 2 nor bit 4 of changed is set, one of them is added from the
                // check on scope: 4 if it reports true, otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.K(scope)) 4 else 2
                }
                // 0x13 keeps bits 1, 2 and 16, and the skip path needs exactly 2 and 16. For
                // example, changed 18 gives 18 and may skip. Changed 20 (bit 4 from the scope
                // check) gives 16 and always renders.
                if ((changed and 0x13) == 18 && composer.t()) {
                    composer.y()
                } else {
                    val headerState = this.headerState as State<*>
                    SettingsWidgets.section(
                        null,
                        ComposableBlocks.remember(1750069749, ProfileSection(navigation, sessionState, headerState), composer),
                        composer, 48, 1
                    )
                    val subscriptions = this.subscriptions as SubscriptionManager
                    SettingsWidgets.section(
                        null,
                        ComposableBlocks.remember(1846038686, SubscriptionRows(items, subscriptions, account, 3), composer),
                        composer, 48, 1
                    )
                    composer.L(1443849093)
                    // The team section appears only when the entitlement list includes BUSINESS.
                    // The L and D calls around it run either way.
                    if (Entitlements.includes(Entitlement.BUSINESS, items)) {
                        SettingsWidgets.section(
                            null,
                            ComposableBlocks.remember(37818618, TeamSection(navigation), composer),
                            composer, 48, 1
                        )
                    }
                    composer.D()
                    SettingsWidgets.linkRow(
                        R.string.Settings,
                        ComposableBlocks.remember(926260733, RowAction(context, navigation, 7), composer),
                        composer, 48
                    )
                    // The picker offers every AppTheme entry. settingsState.value must be a
                    // SettingsState or the cast throws.
                    val themes = AppTheme.entries.toTypedArray()
                    val theme = (settingsState.value as SettingsState).theme
                    composer.L(5004770)
                    val viewModelChanged = composer.l(viewModel)
                    var themeSelected = composer.g()
                    val empty = Sentinels.EMPTY
                    // The theme callback is rebuilt only when the viewModel check is true or the
                    // read returns EMPTY. Otherwise the object returned by the composer is used as
                    // is.
                    if (viewModelChanged || themeSelected === empty) {
                        themeSelected = ViewModelCallback(viewModel, 17)
                        composer.E(themeSelected)
                    }
                    val onThemeSelected = themeSelected as Function1<*, *>
                    composer.D()
                    composer.L(1849434622)
                    var themeLabel = composer.g()
                    // The label formatter takes no input from this screen, so it is built only
                    // when the read returns EMPTY, with no change check.
                    if (themeLabel === empty) {
                        themeLabel = LabelFormatter(24)
                        composer.E(themeLabel)
                    }
                    val themeLabels = themeLabel as Function1<*, *>
                    composer.D()
                    val stretch = StretchMode.STRETCH
                    composer.L(-678327640)
                    val orientation = Orientation.HORIZONTAL
                    val direction = FlowDirection.HORIZONTAL
                    Pickers.labeledPicker(
                        "Theme",
                        ComposableBlocks.remember(-1020349677, ThemePicker(themes, theme, onThemeSelected, themeLabels), composer),
                        composer, 54
                    )
                    composer.D()
                    SettingsWidgets.section(
                        null,
                        ComposableBlocks.remember(6482780, PreferencesSection(user, viewModel, navigation, settingsState), composer),
                        composer, 48, 1
                    )
                    SettingsWidgets.linkRow(R.string.ImproveMisato, SettingsSingletons.improveRow, composer, 48)
                    SettingsWidgets.linkRow(R.string.FollowMisato, SettingsSingletons.followRow, composer, 48)
                    SettingsWidgets.linkRow(R.string.About, SettingsSingletons.aboutRow, composer, 48)
                    // Locale.ROOT keeps the uppercased section title independent of the device
                    // locale, for example the Turkish dotted i.
                    val accountTitle = Strings.stringOf(composer, R.string.Account).uppercase(Locale.ROOT)
                    val auth = this.auth as AccountActions
                    SettingsWidgets.section(
                        accountTitle,
                        ComposableBlocks.remember(622338264, AccountSection(auth, navigation, account), composer),
                        composer, 48, 0
                    )
                    composer.L(1444097215)
                    // Developer mode is read from user.sessionInfo(), while the sign-in check
                    // below reads sessionState. These are two separate sources.
                    if ((user.sessionInfo().value as SessionInfo).developerMode) {
                        SettingsWidgets.developerSection(navigation, composer, 0)
                    }
                    composer.D()
                    // changed and 0xe forwards only the scope bits (2, 4, 8) to the spacer.
                    Spacers.verticalSpacer(scope, null, composer, changed and 0xe, 1)
                    // The sign-in button is shown only for a signed-out session.
                    // sessionState.value must be a SessionInfo.
                    if (!(sessionState.value as SessionInfo).signedIn) {
                        val size = ControlSize.Medium
                        val insets = Paddings.insets(0, 24, 1)
                        composer.L(-1746271574)
                        // All three values captured by the click action are checked, so a change
                        // to any one of them builds a new action.
                        val inputsChanged = composer.l(navigation) or composer.l(context) or composer.K(sessionState)
                        var signIn = composer.g()
                        if (inputsChanged || signIn === empty) {
                            signIn = ClickAction(navigation, context, sessionState, 12)
                            composer.E(signIn)
                        }
                        val onSignIn = signIn as Function0<*>
                        composer.D()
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
                // Kind 1 does not use the scope; only composer and changed matter here.
                p1 as VStackScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // 0x11 keeps bits 1 and 16, and the skip path needs 16 alone. For example, changed
                // 16 may skip, while 17 always renders.
                if ((changed and 0x11) == 16 && composer.t()) {
                    composer.y()
                } else {
                    Toolbars.toolbar(null, null, null, null, null, 0, SettingsSingletons.topBar, composer, 1572864, 63)
                    val items = this.items as List<*>
                    val viewModel = this.viewModel as SettingsViewModel
                    val user = this.user as UserContext
                    val context = this.context as Context
                    val headerState = this.headerState as State<*>
                    val subscriptions = this.subscriptions as SubscriptionManager
                    val account = this.account as AccountManager
                    val settingsState = this.settingsState as State<*>
                    val auth = this.auth as AccountActions
                    // Every field is forwarded in the order the first constructor takes them.
                    ScrollContainers.scrollColumn(
                        null, null, null, null, null, null, null,
                        ComposableBlocks.remember(
                            -1596966393,
                            SettingsList(
                                items, viewModel, user, navigation, context, sessionState, headerState,
                                subscriptions, account, settingsState, auth, 0
                            ),
                            composer
                        ),
                        composer, 0, 0, 2097151
                    )
                }
                return Unit
            }
            else -> {
                val scope = p1 as VStackScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                val listState = items as ItemListState
                val selection = user as MutableStateHolder
                val folderViewModel = viewModel as FolderViewModel
                // This uses the same scope-bit handling and skip check as kind 0.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.K(scope)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.t()) {
                    composer.y()
                } else {
                    Toolbars.toolbar(
                        null, null, null, null, null, 4,
                        ComposableBlocks.remember(-338425369, ContentLambda(folderViewModel, selection, sessionState, 1), composer),
                        composer, 1769472, 31
                    )
                    val style = listState.listStyle()
                    val header = ComposableBlocks.remember(-967973861, RowAction(0, navigation, selection), composer)
                    val callbacks = context as FolderCallbacks
                    val onSelect = headerState as Function1<*, *>
                    val onMove = settingsState as Function2<*, *, *>
                    val onOpen = subscriptions as Function1<*, *>
                    val folder = account as FolderInfo
                    val content = ComposableBlocks.remember(
                        1669885178,
                        FolderActions(callbacks, onSelect, listState, navigation, onMove, onOpen, folder, selection),
                        composer
                    )
                    val onDismiss = auth as Function1<*, *>
                    // The scope bits of changed are kept and 0xc36000 is ORed in. For example,
                    // changed 4 gives 0xc36004.
                    Lists.itemList(
                        scope, style, 0, 0, header, content, null,
                        ComposableBlocks.remember(-54822871, ContentLambda(listState, onDismiss, folderViewModel, 2), composer),
                        composer, (changed and 0xe) or 0xc36000, 38
                    )
                }
                return Unit
            }
        }
    }
}
