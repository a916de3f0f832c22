// Out of the build: the kinds of BridgeLambda.kt that stay out (moved here from its `when (kind)`;
// each goes back at its number once its classes compile): a library body, which stays out: React
// Native's call into a JS module (0: ReactInstance is package-private in react-android, only its
// ReactHostImpl calls it); the compiled forms of lambdas that ai/misato/react holds in source (7 to
// 11: CallbackDecoder's and CallbackEncoder's callbacks, the map's camera effect, the navigation
// handler and the surface effect); and kinds written against another version of their classes or
// against classes no file holds: the library's item filter (1: FolderItem.folder.resolve(),
// Capture/Scene/Album info() and ActionDispatcher.predicate), the filtered list's update (2: no
// file holds its coroutine; updateItems is private in the build's FilteredListViewModel) and the
// paywall's lifecycle observer (else: LifecycleObserverLambda, ZipCleanup, EditorHostDisposable).
package app.bridge

import ai.misato.analytics.AnalyticsService
import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import ai.misato.react.CallbackDecoder
import ai.misato.react.CallbackEncoder
import ai.misato.react.ReactNativeRoute
import ai.misato.react.cameraEffect
import ai.misato.react.handleNavigation
import ai.misato.react.replace
import ai.misato.react.surfaceEffect
import ai.misato.schema.`Folder$Root`
import ai.misato.schema.`Folder$Sub`
import ai.misato.schema.FolderInfo
import ai.misato.schema.PricingTier
import ai.misato.schema.UpgradeFunnel
import ai.misato.session.SessionLaunchFrom
import ai.misato.session.SessionRedirect
import ai.misato.user.UserContext
import ai.misato.utilities.EffectScope
import android.content.Context
import android.text.format.Formatter
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import com.facebook.react.bridge.NativeArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.interfaces.fabric.ReactSurface
import com.facebook.react.runtime.ReactInstance
import com.google.maps.android.compose.CameraPositionState
import java.io.File
import java.nio.file.Path
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.dispatch.ActionDispatcher
import app.ui.items.AlbumItem
import app.ui.items.CaptureItem
import app.ui.items.FolderItem
import app.ui.items.Scene2
import app.ui.items.SceneNode
import app.download2.AnalyticsProviders
import app.capture.ui.CaptureSessionViewModel
import app.cleanup.ZipCleanup
import app.compose.BooleanState
import app.compose.ListKeyLambda
import app.download.DescriptorInitializer
import app.filter.ItemFilter
import app.lifecycle.LifecycleObserverLambda
import app.location.FilteredListViewModel
import app.location.ZipFilesFlow
import app.navigation.FilterLambda
import app.navigation.NavigationHelpers
import app.navigation.PhotoDraftRoute
import app.paywall.PaywallCoordinator
import app.runtime.EditorHostDisposable
import app.runtime.FunctionReferenceLambda
import app.schema.PublicProfileInfo
import app.schema.RootFolderInfo
import app.schema.SchemaCleanup
import app.schema.UnresolvedFolder
import app.ui.items.AttributedAction
import app.ui.list.ItemLambda

            0 -> {
                val moduleName = first as String
                val methodName = second as String
                val arguments = third as NativeArray
                val instance = arg as ReactInstance
                instance.callFunctionOnModule(moduleName, methodName, arguments)
                return Unit
            }
            1 -> {
                val profile = first as PublicProfileInfo?
                val state: State<*> = second as BooleanState
                val dispatcher = third as ActionDispatcher
                val item = arg as SceneNode
                // The `BooleanState` is read as holding a `LibraryUiState`. A null
                // `currentFolderId` means the library is showing the root level.
                val currentFolderId = (state.value as LibraryUiState).currentFolderId
                val isCapture = item is CaptureItem
                val folderInfo: FolderInfo?
                if (isCapture) {
                    folderInfo = (item as CaptureItem).capture.info().folder
                } else if (item is Scene2) {
                    folderInfo = item.content.info().folder
                } else if (item is FolderItem) {
                    // Folders are resolved again here and below. An `UnresolvedFolder` gives no
                    // folder info and no owner, so its ownership check compares against null.
                    val folder = item.folder.resolve()
                    if (folder is `Folder$Root`) {
                        val root = folder.value
                        folderInfo = FolderInfo.Root(RootFolderInfo(root.id, root.type))
                    } else if (folder is `Folder$Sub`) {
                        folderInfo = folder.value.info
                    } else {
                        if (folder !is UnresolvedFolder) {
                            throw NoWhenBranchMatchedException()
                        }
                        folderInfo = null
                    }
                } else {
                    if (item !is AlbumItem) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Albums carry no folder info. At root level they are always excluded, and
                    // inside a folder a null id never equals the non-null current id.
                    folderInfo = null
                }
                // Without a current folder only root-level items are shown
                val inFolder: Boolean
                if (currentFolderId == null) {
                    if (item !is AlbumItem) {
                        if (item is FolderItem) {
                            // At root level a folder item shows only when it is itself a root
                            // folder. Captures and scenes show when they have no folder or sit in
                            // a root folder.
                            inFolder = folderInfo is FolderInfo.Root
                        } else if (folderInfo == null || folderInfo is FolderInfo.Root) {
                            inFolder = true
                        } else {
                            inFolder = false
                        }
                    } else {
                        inFolder = false
                    }
                } else {
                    val folderId: String?
                    if (folderInfo is FolderInfo.Root) {
                        folderId = folderInfo.value.id
                    } else if (folderInfo is FolderInfo.Sub) {
                        folderId = folderInfo.value.id
                    } else {
                        folderId = null
                    }
                    // Inside a folder, an item shows only when its own folder id equals the
                    // current one. For example, a capture in sub-folder "a" shows while "a" is
                    // open.
                    inFolder = folderId == currentFolderId
                }
                // With no profile, ownership is unknown and the predicate is never consulted, so
                // the item is rejected.
                var result = false
                if (inFolder) {
                    if (isCapture) {
                        val isOwner: Boolean? = if (profile != null) profile.id == (item as CaptureItem).capture.info().owner.id else null
                        if (isOwner != null) {
                            // Only captures pass their attachment presence to the predicate.
                            // Scenes, albums and folders always pass false.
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
                            if (folder is `Folder$Root`) {
                                owner = folder.value.owner
                            } else if (folder is `Folder$Sub`) {
                                owner = folder.value.owner
                            } else {
                                if (folder !is UnresolvedFolder) {
                                    throw NoWhenBranchMatchedException()
                                }
                                owner = null
                            }
                            // When the folder has no owner, this is false rather than null, so the
                            // predicate still runs with isOwner = false.
                            profileId == owner?.id
                        } else {
                            null
                        }
                        if (isOwner != null) {
                            result = dispatcher.predicate.invoke(isOwner, false) as Boolean
                        }
                    }
                }
                return result
            }
            2 -> {
                val scope = first as CoroutineScope
                val profile = second as PublicProfileInfo?
                val viewModel = third as FilteredListViewModel
                val items = arg as List<*>
                @Suppress("UNCHECKED_CAST")
                return scope.launch(
                    block = AttributedAction(profile, viewModel, items, null, 3) as suspend CoroutineScope.() -> Unit
                )
            }
            7 -> return CallbackDecoder.decodeArgument(second as CallbackDecoder, first as String, third as Function1<*, *>, arg)
            8 -> return CallbackEncoder.encodeArguments(first as Function1<*, *>, second as Function1<*, *>, third as Function2<*, *, *>, arg as ArrayList<*>)
            9 -> return cameraEffect(first as State<*>, second as CameraPositionState, third as State<*>, arg as EffectScope)
            // Arguments are passed in swapped order to match the secondary constructor, where
            // `first` holds the string.
            10 -> return handleNavigation(second as Function2<*, *, *>, first as String, third as ReadableMap, arg as NavigationContext)
            11 -> return surfaceEffect(second as ReactSurface, first as String, third as NavigationContext, arg as EffectScope)
            else -> {
                val owner = first as LifecycleOwner
                val context = second as UserContext
                val coordinator = third as PaywallCoordinator
                val lifecycle = owner.lifecycle
                val observer = LifecycleObserverLambda(1, context, coordinator)
                // The coordinator is updated once right away, before observing. It does not have
                // to wait for the first lifecycle event.
                ZipCleanup.update(context, coordinator)
                lifecycle.addObserver(observer)
                // Disposing the returned handle is meant to detach `observer` from the same
                // lifecycle it was added to.
                return EditorHostDisposable(5, lifecycle, observer)
            }
