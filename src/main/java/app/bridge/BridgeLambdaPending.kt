// Out of the build: the kinds of BridgeLambda.kt that stay out (moved here from its `when (kind)`;
// each goes back at its number once its classes compile): a library body, which stays out: React
// Native's call into a JS module (0: ReactInstance is package-private in react-android, only its
// ReactHostImpl calls it); the compiled forms of lambdas that ai/misato/react holds in source (7 to
// 11: CallbackDecoder's and CallbackEncoder's callbacks, the map's camera effect, the navigation
// handler and the surface effect); and kinds written against another version of their classes or
// against classes no file holds: the filtered list's update (2: no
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

            /**
             * Kind 0 forwards a call to a JavaScript module: the module and method names and the
             * argument array go to the React instance held in arg, and the branch returns Unit
             * whatever the call yields.
             */
            0 -> {
                val moduleName = first as String
                val methodName = second as String
                val arguments = third as NativeArray
                // The casts run before the call, so a slot holding the wrong type fails with
                // ClassCastException and no call is made.
                val instance = arg as ReactInstance
                instance.callFunctionOnModule(moduleName, methodName, arguments)
                return Unit
            }
            /**
             * Kind 2 launches AttributedAction over the profile, the list view model and the item
             * list in the given scope, and returns the launched Job so the caller can cancel the
             * work.
             */
            2 -> {
                val scope = first as CoroutineScope
                // The profile is cast as nullable, so a null profile is passed on rather than
                // failing.
                val profile = second as PublicProfileInfo?
                val viewModel = third as FilteredListViewModel
                val items = arg as List<*>
                // The suppression covers the cast of AttributedAction to a suspending block on
                // CoroutineScope, which the compiler cannot check.
                @Suppress("UNCHECKED_CAST")
                return scope.launch(
                    block = AttributedAction(profile, viewModel, items, null, 3) as suspend CoroutineScope.() -> Unit
                )
            }
            /**
             * Kinds 7 to 11 each hand the four held values to a single function and return its
             * result; the casts fix which slot carries which argument, so the values must be
             * stored in exactly that order.
             */
            7 -> return CallbackDecoder.decodeArgument(second as CallbackDecoder, first as String, third as Function1<*, *>, arg)
            /**
             * Kind 8 needs the argument list in arg to be an ArrayList; any other List type fails
             * the cast.
             */
            8 -> return CallbackEncoder.encodeArguments(first as Function1<*, *>, second as Function1<*, *>, third as Function2<*, *, *>, arg as ArrayList<*>)
            /**
             * Kind 9 passes the two states and the camera position state in slot order, with the
             * effect scope taken from arg.
             */
            9 -> return cameraEffect(first as State<*>, second as CameraPositionState, third as State<*>, arg as EffectScope)
            // Arguments are passed in swapped order to match the secondary constructor, where
            // `first` holds the string.
            10 -> return handleNavigation(second as Function2<*, *, *>, first as String, third as ReadableMap, arg as NavigationContext)
            /**
             * Kind 11 also reads second before first: the surface sits in second and the string in
             * first.
             */
            11 -> return surfaceEffect(second as ReactSurface, first as String, third as NavigationContext, arg as EffectScope)
            else -> {
                // Every other kind wires the paywall to the owner's lifecycle: first is the owner,
                // second the user and third the coordinator, while arg is not read.
                val owner = first as LifecycleOwner
                val context = second as UserContext
                val coordinator = third as PaywallCoordinator
                val lifecycle = owner.lifecycle
                // The observer captures the same user and coordinator that the immediate update
                // below is given.
                val observer = LifecycleObserverLambda(1, context, coordinator)
                // The coordinator is updated once right away, before observing. It does not have
                // to wait for the first lifecycle event.
                ZipCleanup.update(context, coordinator)
                // Lifecycle's addObserver brings a new observer up to the owner's current state,
                // so it may get events such as ON_CREATE and ON_START straight away, after the
                // update above has run.
                lifecycle.addObserver(observer)
                // Disposing the returned handle is meant to detach `observer` from the same
                // lifecycle it was added to.
                return EditorHostDisposable(5, lifecycle, observer)
            }
