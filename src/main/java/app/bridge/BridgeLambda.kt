/*
 * Runs one of several small behaviours chosen by `kind`, each reading the three captured values
 * and the argument under fixed types. Kind 1 decides whether a library item shows at the current
 * folder level and passes ownership to a predicate. Kinds 3, 4, 5 and 12 run side effects and then
 * register a dispose handler on the effect scope. Kind 6 routes navigation, kind 13 fills a lazy
 * list, kind 14 collects one file and kind 23 launches a capture deletion. A wrong type for a kind
 * fails its cast with a ClassCastException, and an unknown kind throws IllegalStateException.
 */
package app.bridge

import ai.misato.analytics.AnalyticsService
import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import ai.misato.react.CallbackDecoder
import ai.misato.react.CallbackEncoder
import ai.misato.react.ReactNativeRoute
import ai.misato.react.push
import ai.misato.react.replace
import ai.misato.schema.Folder
import ai.misato.schema.FolderInfo
import ai.misato.schema.PricingTier
import ai.misato.schema.UpgradeFunnel
import ai.misato.session.SessionLaunchFrom
import ai.misato.session.SessionRedirect
import ai.misato.user.UserContext
import androidx.compose.runtime.DisposableEffectScope as EffectScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.upload.UploadMode
import app.ui.items.DeletedStatus
import android.content.Context
import android.text.format.Formatter
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import com.facebook.react.bridge.NativeArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.interfaces.fabric.ReactSurface
import java.io.File
import java.nio.file.Path
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.items.AccountType
import app.ui.items.Scene as Scene2
import app.ui.items.info
import app.misato.folders.resolve
import app.schema.UnresolvedFolder
import library.LibraryUiState
import app.ui.items.AlbumItem
import app.ui.items.CaptureItem
import app.ui.items.FolderItem
import app.ui.items.SceneNode
import app.download2.analytics
import app.capture.ui.CaptureSessionViewModel
import app.compose.ListKeyLambda
import registry.DescriptorInitializer
import app.album.AttributedAction as ItemFilter
import app.location.FilteredListViewModel
import app.location.ZipFilesFlow
import app.navigation.FilterLambda
import app.paywall.PaywallCoordinator
import app.schema.PublicProfileInfo
import app.schema.RootFolderInfo
import app.ui.list.ItemLambda

// Shared lambda body; `kind` selects which captured behaviour runs.
class BridgeLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Takes a String as its second parameter, which keeps its signature apart from the primary
     * constructor. It stores that String as `first` and the first argument as `second`, so
     * `BridgeLambda(x, "p", y, 14)` sets first = "p" and second = x.
     */
    constructor(second: Any?, first: String, third: Any?, kind: Int) : this(first as Any?, second, third, kind)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> {
                // When no profile is present, every ownership check below stays null, so the
                // result is false for every item.
                val profile = first as PublicProfileInfo?
                val state: State<*> = second as State<*>
                val dispatcher = third as AccountType
                val item = arg as SceneNode
                // The state is read as holding a `LibraryUiState`. A null
                // `currentFolderId` means the library is showing the root level.
                val currentFolderId = (state.value as LibraryUiState).currentFolderId
                // This flag is computed once and reused by the ownership branch below.
                val isCapture = item is CaptureItem
                val folderInfo: FolderInfo?
                if (isCapture) {
                    folderInfo = (item as CaptureItem).capture.info().folder
                } else if (item is Scene2) {
                    folderInfo = item.content.info().folder
                } else if (item is FolderItem) {
                    // A folder item's own folder is resolved. A root folder is rewrapped as
                    // FolderInfo.Root from its id and type, so that every item kind yields the
                    // same FolderInfo shape for the id comparison below.
                    val folder = item.folder.resolve()
                    if (folder is Folder.Root) {
                        val root = folder.value
                        folderInfo = FolderInfo.Root(RootFolderInfo(root.id, root.type))
                    } else if (folder is Folder.Sub) {
                        folderInfo = folder.value.folder
                    } else {
                        if (folder !is UnresolvedFolder) {
                            throw NoWhenBranchMatchedException()
                        }
                        // An unresolved folder has no folder info. At root level it is therefore
                        // hidden, and inside a folder it never matches.
                        folderInfo = null
                    }
                } else {
                    // Albums carry no folder info here. Any SceneNode subtype not handled above
                    // throws.
                    if (item !is AlbumItem) {
                        throw NoWhenBranchMatchedException()
                    }
                    folderInfo = null
                }
                // Without a current folder only root-level items are shown
                val inFolder: Boolean
                if (currentFolderId == null) {
                    if (item !is AlbumItem) {
                        if (item is FolderItem) {
                            // At root level a folder item shows only when it sits in a root
                            // folder. Captures and scenes show when they have no folder or sit in
                            // a root folder.
                            inFolder = folderInfo is FolderInfo.Root
                        } else if (folderInfo == null || folderInfo is FolderInfo.Root) {
                            inFolder = true
                        } else {
                            inFolder = false
                        }
                    } else {
                        // At root level, albums are never shown.
                        inFolder = false
                    }
                } else {
                    // Inside a folder, an item matches only when its folder's id equals the
                    // current one. For example, with current id "a", a capture in sub-folder "a"
                    // matches, but an album (null id) and a capture in "b" do not.
                    val folderId: String?
                    if (folderInfo is FolderInfo.Root) {
                        folderId = folderInfo.value.id
                    } else if (folderInfo is FolderInfo.Sub) {
                        folderId = folderInfo.value.id
                    } else {
                        folderId = null
                    }
                    inFolder = folderId == currentFolderId
                }
                var result = false
                // The predicate receives (isOwner, hasAttachment). Only captures pass a real
                // attachment flag; scenes, albums and folders always pass false.
                if (inFolder) {
                    if (isCapture) {
                        val isOwner: Boolean? = if (profile != null) profile.id == (item as CaptureItem).capture.info().owner.id else null
                        if (isOwner != null) {
                            result = dispatcher.predicate.invoke(isOwner, (item as CaptureItem).capture.info().attachment != null) as Boolean
                        }
                    } else if (item is Scene2) {
                        val isOwner: Boolean? = if (profile != null) profile.id == item.content.info().owner.id else null
                        if (isOwner != null) {
                            result = dispatcher.predicate.invoke(isOwner, false) as Boolean
                        }
                    } else if (item is AlbumItem) {
                        val isOwner: Boolean? = if (profile != null) profile.id == item.album.info().owner.id else null
                        if (isOwner != null) {
                            result = dispatcher.predicate.invoke(isOwner, false) as Boolean
                        }
                    } else {
                        if (item !is FolderItem) {
                            throw NoWhenBranchMatchedException()
                        }
                        val isOwner: Boolean? = if (profile != null) {
                            val profileId = profile.id
                            val folder = item.folder.resolve()
                            val owner: PublicProfileInfo?
                            if (folder is Folder.Root) {
                                owner = folder.value.account
                            } else if (folder is Folder.Sub) {
                                owner = folder.value.account
                            } else {
                                if (folder !is UnresolvedFolder) {
                                    throw NoWhenBranchMatchedException()
                                }
                                owner = null
                            }
                            // If the folder is unresolved, `owner` is null, so the profile id is
                            // compared with null and is false unless that id is itself null.
                            profileId == owner?.id
                        } else {
                            null
                        }
                        if (isOwner != null) {
                            result = dispatcher.predicate.invoke(isOwner, false) as Boolean
                        }
                    }
                }
                // The result is false when the item is outside the current level, when there is no
                // profile, or when the predicate returns false.
                return result
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val onSizeLabel = first as (String) -> Any?
                val context = second as Context
                val state: State<*> = third as State<*>
                val scope = arg as EffectScope
                // Sums the byte length of every File in the state's list; an empty list gives 0.
                // For example, 600000 and 700000 bytes give 1300000, which is formatted for the
                // context's locale as a short size (about 1.3 MB) followed by " upload".
                var totalBytes = 0L
                for (file in state.value as List<*>) {
                    totalBytes += (file as File).length()
                }
                onSizeLabel.invoke(Formatter.formatShortFileSize(context, totalBytes) + " upload")
                // The label is pushed once per effect run, and the dispose handler is the
                // DescriptorInitializer built with 6.
                return scope.onDispose(DescriptorInitializer(6) as () -> Unit)
            }
            4 -> {
                val context = first as Context
                val tier = second as PricingTier
                val funnel = third as UpgradeFunnel
                val scope = arg as EffectScope
                val service: AnalyticsService = context.analytics
                // Sends one "paywall_viewed" event each time the effect starts, keyed by the tier
                // and funnel values.
                service.track(
                    "paywall_viewed",
                    mapOf(Pair("tier", tier.value), Pair("funnel", funnel.value))
                )
                return scope.onDispose(DescriptorInitializer(25) as () -> Unit)
            }
            5 -> {
                val context = first as Context
                val launchFrom = second as SessionLaunchFrom
                val viewModel = third as CaptureSessionViewModel
                val scope = arg as EffectScope
                val service: AnalyticsService = context.analytics
                // "extending" is true when the view model already holds an editor at launch time.
                // This effect's dispose handler does nothing.
                service.track(
                    "capture_session_launch",
                    mapOf(Pair("from", launchFrom.source), Pair("extending", viewModel.editor != null))
                )
                return scope.onDispose {}
            }
            6 -> {
                // The captured editor is only a fallback. A non-null argument replaces it, so a
                // fresh editor wins over the one captured earlier.
                var editor = first as CaptureEditor?
                val navigation = second as NavigationContext
                val redirect = third as SessionRedirect
                val current = arg as CaptureEditor?
                if (current != null) {
                    editor = current
                }

                // With no editor from either source, no route is opened and the navigation is only
                // made dismissible.
                if (editor == null) {
                    navigation.setDismissible(true)
                } else {
                    // Redirect ordinal 0 replaces the current route with the capture screen, and
                    // ordinal 1 pushes a photo draft passing true. Any other ordinal throws.
                    when (redirect.ordinal) {
                        0 -> navigation.replace(ReactNativeRoute.Capture(editor.captureId, editor.capture))
                        1 -> navigation.push(ReactNativeRoute.PhotoDraft(editor.capture, true))
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                return Unit
            }
            12 -> {
                val viewModel = first as FilteredListViewModel
                val profile = second as PublicProfileInfo?
                val filter = third as ItemFilter

                // The selection is cleared before the new filter is built from the profile and the
                // captured filter.
                viewModel.clearSelection()
                viewModel.setFilter(FilterLambda(10, profile, filter))
                // The dispose handler clears the filter on the same view model. It undoes the
                // filter applied here.
                return (arg as EffectScope).onDispose { viewModel.setFilter(null) }
            }
            13 -> {
                val items = first as List<*>
                val text = second as String?
                val onItem = third as Function1<*, *>
                // Registers one lazy entry per list element, so an empty list adds nothing. Keys
                // come from ListKeyLambda over the same list.
                val scope = arg as LazyListScope
                val size = items.size
                val keyLambda = ListKeyLambda(items, 13)
                val itemLambda = ItemLambda(text, items, onItem)
                // The item lambda is wrapped as a composable, and each entry invokes it with its
                // item scope, its index, the current composer and 0.
                composableLambdaInstance(-632812321, true, itemLambda).let { content -> scope.items(size, keyLambda) { content(this, it, currentComposer, 0) } }
                return Unit
            }
            14 -> {
                val prefix = first as String
                val entries = second as MutableMap<String, File>
                val totalSize = third as Ref.LongRef
                // The map and the LongRef are shared instances captured once, so whatever
                // collectFile records persists across every path this lambda is called with.
                ZipFilesFlow.collectFile(prefix, entries, totalSize, (arg as Path).toFile())
                return Unit
            }
            23 -> {
                val editor = first as CaptureEditor
                val mode = second as UploadMode
                // The capture is discarded: marked deleted (its screens close), with the hard mode
                // its document removed from the backend, then its files from the device; the soft
                // mode only forgets it here (a capture whose access the user left).
                return (arg as CoroutineScope).launch {
                    // The deleted status is set first, before any network call or file removal.
                    editor.setUploadState(DeletedStatus.instance)
                    // With no client, the backend deletion is skipped even in the hard mode, but
                    // the local files are still removed.
                    if (mode == UploadMode.Hard) editor.client?.deleteCaptures(listOf(editor.captureId))
                    editor.folder.file.deleteRecursively()
                }
            }
            // The other kinds wait in BridgeLambdaPending.kt until their classes are in the build.
            else -> throw IllegalStateException("BridgeLambda kind $kind is not in the build")
        }
    }
}
