/*
 * Packs many small callbacks into one two-argument function chosen by caseIndex, with three
 * untyped slots that each case casts to its own types. Most numbered cases treat the first
 * argument as a Composer and draw one composable from the slots through the draw extension at the
 * end of the file. Case 1 instead splits a list of items by type and launches an item job on a
 * coroutine scope. Every index outside 0 to 11 falls to a navigation handler that clears the
 * stack, logs an analytics event, may present a launch sheet and then routes to the destination.
 * The constructors differ only in which slot each argument lands in.
 */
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
import app.analytics.events.AppEvents
import app.download2.analytics
import app.capture.ui.CaptureSessionViewModel
import app.capture.ui.ReadyState
import app.capture.ui.SessionConfig
import app.ui.items.StatusBase
import app.navigation.AlbumLinkRoute
import app.navigation.AlbumRoute
import app.navigation.CaptureRoute
import app.navigation.ScreenContent
import app.navigation.NavigationMode
import app.navigation.SessionRoute
import app.navigation.navigateRoute
import app.navigation.ProfileRoute
import app.navigation.Route
import app.navigation.AnalyticsEvent
import app.navigation.SessionDestination
import app.prompts.PromptContent
import app.schema.UserAccount
import app.sheets.LaunchSheet
import app.ui.common.DialogSpec
import app.ui.components.CommonComponents
import app.ui.items.ItemsActionJob
import app.upload.UploadMode
import app.ui.lists.SelectableList
import androidx.compose.ui.Modifier
import app.ui.tabs.OptionTabs
import androidx.compose.runtime.Composable
import app.album.AlbumsScreen
import java.time.LocalDateTime
import java.time.Month
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.ui.focus.FocusRequester
import app.capture.ui.captureList
import app.capture.ui.captureOptions
import app.capture.ui.captureStatus
import app.location.AppHelpers
import app.location.FilteredListViewModel
import app.ui.items.AlbumItem
import app.ui.items.CaptureItem
import app.ui.items.FolderItem
import app.ui.items.CaptureThumbnail

/**
 * Two-argument bodies selected by [caseIndex]. Most of them render a composable with the
 * captured [param0], [param1] and [param2]; case 1 launches an item action and the last
 * case handles navigation to an app target.
 */
class ComposeActionLambda : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch of invoke. The constructors that don't take it as an argument fix it at 8,
     * 7 or 3.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The three slots carry no fixed meaning, and several constructors store their arguments out
     * of order. Each invoke branch reads them back from the slots its constructor filled.
     */
    @JvmField
    val param0: Any?

    @JvmField
    val param1: Any?

    @JvmField
    val param2: Any?

    constructor(flags: Int, index: Int, p0: Any?, p1: Any?, p2: Any?) {
        // Fills the slots in argument order. The caller must pass values of the types the chosen
        // case casts to, or invoke fails with ClassCastException.
        caseIndex = index
        param0 = p0
        param1 = p1
        param2 = p2
    }

    constructor(capture: Capture, modifier: Modifier, storage: StorageContext, flags: Int) {
        caseIndex = 8
        param0 = capture
        param2 = modifier
        param1 = storage
    }

    /**
     * The dismiss callback goes to param0 and the dialog to param1, matching how case 7 reads
     * them.
     */
    constructor(dialog: DialogSpec, onResult: Function1<*, *>, onDismiss: Function0<*>, flags: Int) {
        caseIndex = 7
        param1 = dialog
        param2 = onResult
        param0 = onDismiss
    }

    /**
     * Like the first generic constructor, but with param2 typed as a State, which is how case 1
     * and the navigation branch read it.
     */
    constructor(p0: Any?, p1: Any?, state: State<*>, index: Int) {
        caseIndex = index
        param0 = p0
        param1 = p1
        param2 = state
    }

    /**
     * Items go to param1 and the click callback to param0, as case 3 expects.
     */
    constructor(items: List<*>, onClick: Function0<*>, listState: LazyListState, flags: Int) {
        caseIndex = 3
        param1 = items
        param0 = onClick
        param2 = listState
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (caseIndex) {
        0 -> {
            val onFirst = param0 as Function0<Unit>
            val onSecond = param1 as Function0<Unit>
            val modifier = param2 as Modifier
            val composer = arg1 as Composer
            // Every composable case composes its content as changed, so none of them is skipped.
            composer.draw { CommonComponents.actionButtons(onFirst, onSecond, modifier) }
            Unit
        }

        1 -> {
            val scope = param0 as CoroutineScope
            val repository = param1 as FilteredListViewModel
            val state = param2 as State<*>
            // Here the arguments are data, not a composer: arg1 is the selected item list and arg2
            // the upload mode.
            val items = arg1 as List<*>
            val mode = arg2 as UploadMode
            // The three filters split one mixed list by item type. An item of any other type lands
            // in none of the lists, and an empty list gives three empty ones.
            val captures = items.filterIsInstance<CaptureItem>()
            val folders = items.filterIsInstance<FolderItem>()
            val albums = items.filterIsInstance<AlbumItem>()
            // The job runs on the given scope. invoke returns Unit right after launching, without
            // waiting for the job.
            scope.launch { ItemsActionJob(mode, captures, folders, albums, repository, state) }
            Unit
        }

        2 -> {
            val context = param0 as Context
            val insets = param1 as WindowInsets
            val content = param2 as @Composable () -> Unit
            val composer = arg1 as Composer
            composer.draw { ScreenContent(context, insets, content) }
            Unit
        }

        3 -> {
            val items = param1 as List<*>
            val onClick = param0 as Function0<Unit>
            val listState = param2 as LazyListState
            val composer = arg1 as Composer
            composer.draw { captureList(items, onClick, listState) }
            Unit
        }

        4 -> {
            val screenState = param0 as ReadyState
            val statusModel = param1 as StatusBase
            val context = param2 as Context
            val composer = arg1 as Composer
            composer.draw { captureStatus(screenState, statusModel, context) }
            Unit
        }

        5 -> {
            val model = param0 as CaptureSessionViewModel
            val options = param1 as SessionConfig
            val navigation = param2 as NavigationContext
            val composer = arg1 as Composer
            composer.draw { captureOptions(model, options, navigation) }
            Unit
        }

        6 -> {
            val user = param0 as UserContext
            val navigation = param1 as NavigationContext
            val focusController = param2 as FocusRequester
            val composer = arg1 as Composer
            // Unlike the other composable cases, this one calls the composable directly with the
            // composer, passing 1 as the first argument.
            AlbumsScreen.showAlbumTabs(1, navigation, user, composer)
            Unit
        }

        7 -> {
            val dialog = param1 as DialogSpec
            val onResult = param2 as Function1<Any?, Unit>
            val onDismiss = param0 as Function0<Unit>
            val composer = arg1 as Composer
            composer.draw { PromptContent.prompt(dialog, onResult, onDismiss) }
            Unit
        }

        8 -> {
            val capture = param0 as Capture
            val modifier = param2 as Modifier
            val storage = param1 as StorageContext
            val composer = arg1 as Composer
            composer.draw { CaptureThumbnail(capture, modifier, storage) }
            Unit
        }

        9 -> {
            val options = param0 as Array<*>
            val onSelect = param2 as Function1<Any?, Unit>
            val composer = arg1 as Composer
            // param1 is handed on without a cast.
            composer.draw { OptionTabs.optionTabRow(options, param1, onSelect) }
            Unit
        }

        10 -> {
            val items = param0 as Iterable<*>
            val onSelect = param1 as Function1<Any?, Unit>
            val content = param2 as @Composable (Any?) -> Unit
            val composer = arg1 as Composer
            composer.draw { SelectableList.selectableList(items, onSelect, content) }
            Unit
        }

        11 -> {
            val inputState = param0 as TextFieldState
            val interaction = param1 as MutableInteractionSource
            val content = param2 as @Composable () -> Unit
            val composer = arg1 as Composer
            composer.draw { CommonComponents.textInputRow(inputState, interaction, content) }
            Unit
        }

        else -> {
            // The navigation branch is reached for any caseIndex that isn't 0 to 11. arg1 must be
            // the target's source and arg2 its destination.
            val navigation = param0 as NavigationContext
            val context = param1 as Context
            val account = param2 as State<*>
            val source = arg1 as AnalyticsEvent
            val destination = arg2 as Route

            // The stack is cleared before anything else. It stays cleared even when an unhandled
            // destination throws further down.
            navigation.clear()
            // Both tracking calls share this map of the source and destination names.
            val properties = mapOf("source" to source.name, "destination" to destination.name)

            // Launches from the app entry point go through the dedicated event helper.
            if (source == AnalyticsEvent.APP_LAUNCH) {
                AppEvents.trackLaunch(context.analytics, "navigate_to_app_target", properties)
            } else {
                context.analytics.track("navigate_to_app_target", properties)
            }

            // Both times come from the current account value. A null account makes both of them
            // null.
            val signupAt = (account.value as UserAccount?)?.profile?.signupAt
            val createdAt = (account.value as UserAccount?)?.createdAt
            val time = LocalDateTime.of(2024, Month.SEPTEMBER, 23, 0, 0)
            // threshold is the fixed local time above, converted to epoch millis by AppHelpers.
            val threshold = AppHelpers.toEpochMillis(time)

            // Accounts whose times predate the cutoff are shown the launch sheet.
            if ((signupAt == null || signupAt < threshold) && createdAt != null && createdAt < threshold) {
                // The signup time may be missing, but a creation time must exist. For example,
                // signupAt null with createdAt below threshold shows the sheet, while a null
                // createdAt never does. The sheet is presented before the route below is pushed.
                navigation.present(NavigationMode.Sheet, true, null, LaunchSheet.content)
            }

            // Only four route types are handled. Any other Route throws
            // NoWhenBranchMatchedException after the stack was cleared, the event logged and the
            // sheet possibly shown.
            when (destination) {
                is SessionRoute -> navigation.navigateRoute(SessionDestination(SessionLaunchFrom.AppLaunch))
                is CaptureRoute -> navigation.push(ReactNativeRoute.Capture(destination.captureId), false, null)
                is AlbumRoute -> navigation.navigateRoute(AlbumLinkRoute(destination.albumId))
                is ProfileRoute -> navigation.push(ReactNativeRoute.Profile(null, destination.profileId), false, null)
                else -> throw NoWhenBranchMatchedException()
            }

            Unit
        }
    }
}

/**
 * Composes [content] in the composer that invoke was handed, as changed: a composable lambda is
 * compiled to a function of the composer and the changed flags.
 */
@Suppress("UNCHECKED_CAST")
internal fun Composer.draw(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 1)
