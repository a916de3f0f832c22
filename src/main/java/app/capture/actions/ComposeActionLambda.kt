@file:Suppress("UNCHECKED_CAST")

package app.capture.actions

import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactNativeRoute
import ai.misato.react.push
import ai.misato.schema.Capture
import ai.misato.session.SessionLaunchFrom
import ai.misato.storage.StorageContext
import ai.misato.user.UserContext
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.analytics.Analytics
import app.analytics.events.AppEvents
import app.background.tasks.CoroutineLauncher
import app.capture.screens.CaptureScreens
import app.capture.ui.CaptureListState
import app.capture.ui.CaptureModel
import app.capture.ui.CaptureOptions
import app.capture.ui.CaptureScreenState
import app.compose.ComposeUtils
import app.compose.StateHolder
import app.core.DateTimes
import app.core.ItemRepository
import app.core.StatusModel
import app.library.ItemActionMode
import app.library.filters.ItemFilters
import app.navigation.AlbumLinkRoute
import app.navigation.AlbumRoute
import app.navigation.CaptureRoute
import app.navigation.NavigationHelpers
import app.navigation.NavigationMode
import app.navigation.NewSessionRoute
import app.navigation.ProfileRoute
import app.navigation.Route
import app.navigation.RouteSource
import app.navigation.RouteSources
import app.navigation.SessionDestination
import app.prompts.PromptContent
import app.schema.UserAccount
import app.sheets.LaunchSheet
import app.ui.common.DialogSpec
import app.ui.components.CommonComponents
import app.ui.focus.FocusController
import app.ui.foundation.InteractionState
import app.ui.foundation.OptionItem
import app.ui.items.ItemsActionJob
import app.ui.layout.Insets
import app.ui.lists.SelectableList
import app.ui.modifier.UiModifier
import app.ui.tabs.OptionTabs
import app.ui.text.TextInputState
import app.ui.util.ComposableLambda
import app.user.ui.UserAlbums
import java.time.LocalDateTime
import java.time.Month
import kotlinx.coroutines.CoroutineScope

/**
 * Two-argument bodies selected by [caseIndex]. Most of them render a composable with the
 * captured [param0], [param1] and [param2]; case 1 launches an item action and the last
 * case handles navigation to an app target.
 */
class ComposeActionLambda : Function2<Any?, Any?, Any?> {
    @JvmField
    val caseIndex: Int

    @JvmField
    val param0: Any?

    @JvmField
    val param1: Any?

    @JvmField
    val param2: Any?

    constructor(flags: Int, index: Int, p0: Any?, p1: Any?, p2: Any?) {
        // Which params each case reads, and in what order, is fixed by the case bodies in invoke;
        // the flags argument is never read.
        caseIndex = index
        param0 = p0
        param1 = p1
        param2 = p2
    }

    /**
     * Builds case 8. The storage goes into param1 and the modifier into param2, crossing the
     * argument order, because case 8 reads them from those slots.
     */
    constructor(capture: Capture, modifier: UiModifier, storage: StorageContext, flags: Int) {
        caseIndex = 8
        param0 = capture
        param2 = modifier
        param1 = storage
    }

    /**
     * Builds case 7. The dismiss callback goes into param0, the dialog into param1 and the result
     * callback into param2, matching the casts in case 7.
     */
    constructor(dialog: DialogSpec, onResult: Function1<*, *>, onDismiss: Function0<*>, flags: Int) {
        caseIndex = 7
        param1 = dialog
        param2 = onResult
        param0 = onDismiss
    }

    constructor(p0: Any?, p1: Any?, state: StateHolder<*>, index: Int) {
        caseIndex = index
        param0 = p0
        param1 = p1
        param2 = state
    }

    /**
     * Builds case 3. The click callback is stored in param0 ahead of the items in param1, as case
     * 3 expects.
     */
    constructor(items: List<*>, onClick: Function0<*>, listState: CaptureListState, flags: Int) {
        caseIndex = 3
        param1 = items
        param0 = onClick
        param2 = listState
    }

    /**
     * Every case but 1 and the last treats arg1 as the Composer and ignores arg2. A caseIndex that
     * doesn't match any numbered case falls into the navigation branch.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (caseIndex) {
        0 -> {
            val onFirst = param0 as Function0<Unit>
            val onSecond = param1 as Function0<Unit>
            val modifier = param2 as UiModifier
            val composer = arg1 as Composer
            // The flag passed on is changedFlags(1), the same value cases 3 to 7 and 9 use. Cases
            // 2 and 10 pass 385, case 8 passes 49 and case 11 passes 433.
            CommonComponents.actionButtons(onFirst, onSecond, modifier, composer, ComposeUtils.changedFlags(1))
            Unit
        }

        1 -> {
            val scope = param0 as CoroutineScope
            val repository = param1 as ItemRepository
            val state = param2 as State<*>
            // arg1 holds the selected items and arg2 the action mode. The list is split into
            // captures, folders and albums before the job starts.
            val items = arg1 as List<*>
            val mode = arg2 as ItemActionMode
            val captures = ItemFilters.captureItems(items)
            val folders = ItemFilters.folderItems(items)
            val albums = ItemFilters.albumItems(items)
            // The job runs on the given scope so it isn't tied to this call. Its result isn't
            // awaited here, so invoke returns Unit right away.
            CoroutineLauncher.launch(
                scope,
                null,
                null,
                ItemsActionJob(mode, captures, folders, albums, repository, state, null, 0),
                3
            )
            Unit
        }

        2 -> {
            val context = param0 as Context
            val insets = param1 as Insets
            val content = param2 as ComposableLambda
            val composer = arg1 as Composer
            NavigationHelpers.navigationContent(context, insets, content, composer, ComposeUtils.changedFlags(385))
            Unit
        }

        3 -> {
            val items = param1 as List<*>
            val onClick = param0 as Function0<Unit>
            val listState = param2 as CaptureListState
            val composer = arg1 as Composer
            CaptureScreens.captureList(items, onClick, listState, composer, ComposeUtils.changedFlags(1))
            Unit
        }

        4 -> {
            val screenState = param0 as CaptureScreenState
            val statusModel = param1 as StatusModel
            val context = param2 as Context
            val composer = arg1 as Composer
            CaptureScreens.captureStatus(screenState, statusModel, context, composer, ComposeUtils.changedFlags(1))
            Unit
        }

        5 -> {
            val model = param0 as CaptureModel
            val options = param1 as CaptureOptions
            val navigation = param2 as NavigationContext
            val composer = arg1 as Composer
            CaptureScreens.captureOptions(model, options, navigation, composer, ComposeUtils.changedFlags(1))
            Unit
        }

        6 -> {
            val user = param0 as UserContext
            val navigation = param1 as NavigationContext
            val focusController = param2 as FocusController
            val composer = arg1 as Composer
            UserAlbums.albumsSection(user, navigation, focusController, composer, ComposeUtils.changedFlags(1))
            Unit
        }

        7 -> {
            val dialog = param1 as DialogSpec
            val onResult = param2 as Function1<Any?, Unit>
            val onDismiss = param0 as Function0<Unit>
            val composer = arg1 as Composer
            PromptContent.prompt(dialog, onResult, onDismiss, composer, ComposeUtils.changedFlags(1))
            Unit
        }

        8 -> {
            val capture = param0 as Capture
            val modifier = param2 as UiModifier
            val storage = param1 as StorageContext
            val composer = arg1 as Composer
            com.facebook.react.uimanager.C_2.b(capture, modifier, storage, composer, ComposeUtils.changedFlags(49))
            Unit
        }

        9 -> {
            val options = param0 as Array<OptionItem>
            val selected = param1 as OptionItem
            val onSelect = param2 as Function1<Any?, Unit>
            val composer = arg1 as Composer
            OptionTabs.optionTabRow(options, selected, onSelect, composer, ComposeUtils.changedFlags(1))
            Unit
        }

        10 -> {
            val items = param0 as Iterable<*>
            val onSelect = param1 as Function1<Any?, Unit>
            val content = param2 as ComposableLambda
            val composer = arg1 as Composer
            SelectableList.selectableList(items, onSelect, content, composer, ComposeUtils.changedFlags(385))
            Unit
        }

        11 -> {
            val inputState = param0 as TextInputState
            val interaction = param1 as InteractionState
            val content = param2 as ComposableLambda
            val composer = arg1 as Composer
            CommonComponents.textInputRow(inputState, interaction, content, composer, ComposeUtils.changedFlags(433))
            Unit
        }

        else -> {
            // The navigation branch is reached for any caseIndex that isn't 0 to 11. arg1 must be
            // a RouteSource and arg2 a Route.
            val navigation = param0 as NavigationContext
            val context = param1 as Context
            val account = param2 as State<*>
            val source = arg1 as RouteSource
            val destination = arg2 as Route

            // The navigation stack is reset first so the target route starts from a clean stack.
            navigation.reset()
            val properties = mapOf("source" to source.name, "destination" to destination.routeName)

            // Launches from the app entry point go through the dedicated event helper.
            if (source == RouteSources.APP_LAUNCH) {
                // Both paths log the same event name and properties. Only the recording helper
                // differs, depending on whether the source is APP_LAUNCH.
                AppEvents.trackLaunch(Analytics.from(context), "navigate_to_app_target", properties)
            } else {
                Analytics.from(context).track("navigate_to_app_target", properties)
            }

            // A null account leaves both times null, and then the sheet is not shown.
            val signupAt = (account.value as UserAccount?)?.profile?.signupAt
            val createdAt = (account.value as UserAccount?)?.createdAt
            val time = LocalDateTime.of(2024, Month.SEPTEMBER, 23, 0, 0)
            val threshold = DateTimes.toTimestamp(time)

            // Accounts whose times predate the cutoff are shown the launch sheet.
            if ((signupAt == null || signupAt < threshold) && createdAt != null && createdAt < threshold) {
                // The sheet is presented before the destination switch, so the route below is
                // navigated to while the sheet is up.
                navigation.present(NavigationMode.Sheet, true, null, LaunchSheet.content)
            }

            when (destination) {
                is NewSessionRoute -> NavigationHelpers.navigate(
                    navigation,
                    SessionDestination(SessionLaunchFrom.AppLaunch),
                    null,
                    4
                )
                is CaptureRoute -> navigation.push(ReactNativeRoute.Capture(destination.captureId), false, null)
                is AlbumRoute -> NavigationHelpers.navigate(navigation, AlbumLinkRoute(destination.albumId), null, 4)
                is ProfileRoute -> navigation.push(ReactNativeRoute.Profile(null, destination.profileId), false, null)
                else -> throw NoWhenBranchMatchedException()
            }

            Unit
        }
    }
}
