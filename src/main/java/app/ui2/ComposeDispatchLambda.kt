/*
 * Packs many unrelated two-argument callbacks into one class: each instance stores a kind number
 * and one captured value, and invoke switches on kind to decide how to read p1 and p2 and what to
 * do with that value. Most kinds treat p1 as a Composer, render a composable for the captured
 * model and return Unit. Kinds 7, 11, 13 and 17 and the fallback branch do plain work, and some of
 * them return a value. Because every branch casts arg, p1 and p2, a kind paired with the wrong
 * runtime types throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationRoute
import ai.misato.schema.FolderInfo
import ai.misato.user.UserContext
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambda
import app.capture.actions.draw
import app.flow2.SettingsViewModel
import app.flow2.ToggleId
import app.flow2.ToggleUpdated
import app.paywall.TaskRow
import app.ui.items.LibraryScreens
import com.facebook.react.uimanager.C_2
import files.TerminateException
import flowviews.FlowViews
import image.Images
import java.io.File
import java.io.IOException
import kotlin.io.OnErrorAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.descriptors.SerialDescriptor
import libraryui.CaptureEditorViews
import modal.ModalController
import panels.Panel
import placeholders.Placeholders
import recording.RecordingView
import progress.showProgress
import settings.PreferenceStore
import settings.TransitionHosts
import singletons.DispatchSingletons
import stores.StoreState
import stores.StoreViews
import titles.TitleModel
import video.VideoViews

class ComposeDispatchLambda : Function2<Any?, Any?, Any?> {
    /**
     * Branch selector read by invoke. Values 0 through 18 have their own branches, and any other
     * value, negatives included, falls to the character search branch.
     */
    @JvmField
    val kind: Int

    /**
     * Captured operand whose expected type depends on kind, for example ModalController for 0,
     * PreferenceStore for 7 and CharArray for the fallback branch.
     */
    @JvmField
    val arg: Any?

    constructor(ignored: Int, kind: Int, arg: Any?) {
        this.kind = kind
        this.arg = arg
    }

    constructor(arg: Any?, kind: Int) {
        this.kind = kind
        this.arg = arg
    }

    /**
     * Fixes kind to 18, so invoke renders the given flow through FlowViews.FlowView.
     */
    constructor(flow: Flow<*>, ignored: Int) {
        this.kind = 18
        DispatchSingletons.content
        this.arg = flow
    }

    /**
     * Composable branches never read p2. The result is Unit except for kind 7 (a Flow), kind 11 (a
     * map value or null) and the fallback branch (a Pair or null).
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return try {
            when (kind) {
                0 -> {
                    val content = arg as ModalController
                    val composer = p1 as Composer
                    // The callee gets a fixed changed-flags value from updateChangedFlags, not one
                    // derived from this call's arguments.
                    Images.ControllerView(content, composer, updateChangedFlags(1))
                    Unit
                }
                1 -> {
                    val folder = arg as FolderInfo
                    val composer = p1 as Composer
                    LibraryScreens.folderScreen(folder, composer, updateChangedFlags(1))
                    Unit
                }
                2 -> {
                    val m = arg as CaptureEditor
                    val composer = p1 as Composer
                    CaptureEditorViews.CaptureEditorView(m, composer, updateChangedFlags(1))
                    Unit
                }
                3 -> {
                    val h = arg as Panel
                    val composer = p1 as Composer
                    support.Content(composer, updateChangedFlags(1))
                    Unit
                }
                4 -> {
                    val route = arg as NavigationRoute
                    val composer = p1 as Composer
                    composer.draw { showProgress(route) }
                    Unit
                }
                5 -> {
                    val title = arg as TitleModel
                    val composer = p1 as Composer
                    C_2.h(title, composer, updateChangedFlags(49))
                    Unit
                }
                6 -> {
                    val context = arg as UserContext
                    val composer = p1 as Composer
                    TaskRow.render(context, composer, updateChangedFlags(1))
                    Unit
                }
                7 -> {
                    val store = arg as PreferenceStore
                    val key = p1 as String
                    // A missing key makes getStringSet return null, which gives an empty list.
                    // Every stored string must parse as a Long, or toLong throws
                    // NumberFormatException out of invoke. Example: {"3", "10"} becomes [3, 10] in
                    // set iteration order.
                    val values = store.storage.getStringSet(key, null)?.let { set ->
                        val list = ArrayList<Long>(set.size)
                        for (str in set) {
                            list.add(str.toLong())
                        }
                        list
                    } ?: emptyList<Long>()
                    // The list is read once, here, so the flow emits that single snapshot and does
                    // not follow later changes to the stored set.
                    flowOf(values)
                }
                8 -> {
                    val compose = arg as Function3<*, *, *, *>
                    val composer = p1 as Composer
                    TransitionHosts.FunctionHost(compose, composer, updateChangedFlags(7))
                    Unit
                }
                9 -> {
                    val clip = arg as ComposableLambda
                    val composer = p1 as Composer
                    TransitionHosts.LambdaHost(clip, composer, updateChangedFlags(7))
                    Unit
                }
                10 -> {
                    val videoCache = arg as File
                    val composer = p1 as Composer
                    VideoViews.VideoView(videoCache, composer, updateChangedFlags(1))
                    Unit
                }
                11 -> {
                    val otherMap = arg as Map<Any?, Any?>
                    val callerSerializersModule = p1 as SerialDescriptor
                    val annotations = p2 as Int
                    // p2 is an element index into the descriptor, and that element's name is the
                    // map key. A key that is absent gives null rather than an exception.
                    otherMap[callerSerializersModule.getElementName(annotations)]
                }
                12 -> {
                    val recording = arg as RecordingView
                    val composer = p1 as Composer
                    recording.Content(composer, updateChangedFlags(49))
                    Unit
                }
                13 -> {
                    val toggle = arg as SettingsViewModel
                    val key = p1 as ToggleId
                    val checked = p2 as Boolean
                    // Forwards the toggle id and its new checked state to the view model as one
                    // ToggleUpdated action.
                    toggle.handleAction(ToggleUpdated(key, checked))
                    Unit
                }
                14 -> {
                    val store = arg as StoreState
                    val composer = p1 as Composer
                    StoreViews.StoreView(store, composer, updateChangedFlags(1))
                    Unit
                }
                15 -> {
                    val text = arg as String
                    val composer = p1 as Composer
                    C_2.d(text, composer, updateChangedFlags(1))
                    Unit
                }
                16 -> {
                    val api = arg as androidx.compose.ui.Modifier
                    val composer = p1 as Composer
                    Placeholders.Placeholder(api, composer, updateChangedFlags(49))
                    Unit
                }
                17 -> {
                    val output = arg as Function2<File, IOException, OnErrorAction>
                    val input = p1 as File
                    p2 as IOException
                    // Any result other than TERMINATE returns Unit so the caller carries on.
                    // TERMINATE becomes a TerminateException for input, which stops the caller by
                    // exception.
                    if (output.invoke(input, p2) == OnErrorAction.TERMINATE) {
                        throw TerminateException(input, null, null)
                    }
                    Unit
                }
                18 -> {
                    val flow = arg as Flow<*>
                    DispatchSingletons.content
                    val composer = p1 as Composer
                    FlowViews.FlowView(flow, composer, updateChangedFlags(49))
                    Unit
                }
                else -> {
                    val inputs = arg as CharArray
                    val input = p1 as CharSequence
                    val startIndex = p2 as Int
                    // Case-sensitive search for the first character of inputs at or after
                    // startIndex. Example: inputs ['/', '.'], input "a/b.c" and startIndex 2 give
                    // index 3, and so Pair(3, 1). The second value is 1 because one character
                    // matched.
                    var index: Int = input.indexOfAny(inputs, startIndex, false)
                    if (index >= 0) Pair(Integer.valueOf(index), Integer.valueOf(1)) else null
                }
            }
        } catch (th: Throwable) {
            // The catch rethrows unchanged, so a failed cast or an error from a callee reaches the
            // caller as it is.
            throw th
        }
    }
}
