/*
 * Bundles many unrelated one-argument callbacks into one function class: caseIndex picks the
 * branch, target is the object the branch was built around, and param is the argument it is
 * invoked with. Most branches cast target and param to the types they expect, so pairing a
 * caseIndex with the wrong objects fails with a ClassCastException only when invoked. Branches
 * cover React host startup, library folder state, share intents, navigation disposal, serializer
 * descriptor building, view command execution, settings updates and small equality or formatting
 * helpers. Branches that only act return Unit; the rest return the value the caller consumes.
 */
package app.bridge

import ai.misato.schema.Album
import ai.misato.utilities.EffectScope

import app.album.AlbumViewModel

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import bolts.Task

import app.serialization.NullableSerializers

import app.capture.ui.CaptureSoundSource

import com.facebook.react.animated.NativeAnimatedModule
import com.facebook.react.bridge.ReactNoCrashSoftException
import com.facebook.react.bridge.ReactSoftExceptionLogger
import com.facebook.react.bridge.ReadableArrayBuilder
import com.facebook.react.bridge.RetryableMountingLayerException
import com.facebook.react.common.LifecycleState
import com.facebook.react.runtime.ReactHostImpl

import debugging.ViewCommandDebug

import app.flags.ClassSerialDescriptorBuilder
import app.flags.FlagSetC
import app.flags.KSerializer2

import disposables.DisposableCallback

import effects.EffectCallback

import failures.ErrorFactory

import filters.SearchFilter

import java.io.File

import app.json.tree.TreeWriterBase

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement

import launching.CoroutineBlock
import launching.CoroutineLauncher

import library.AlbumItemHost
import library.LibraryUiState

import app.location.AppHelpers
import app.location.FilteredListViewModel
import app.location.LocationFetcher

import logging.MountItemLogger

import mounting.MountItemDispatcher

import mountitems.ViewCommandItem

import app.navigation.NavigationEntry
import app.navigation.NavigationHelpers

import options.ColorSchemeOption

import app.errors.PolymorphicSerializer

import app.misato.overlay.NamedUnit
import app.misato.overlay.PreferencesViewModel

import app.tasks.TaskDispatcher

import serializers.EnumDescriptorHolder
import serializers.ListDescriptorHolder
import serializers.StringSerializers
import serializers.TripleSerializer

import app.flow2.ColorSchemeOptionSelected
import app.flow2.SettingsViewModel

import shared.UtilityFunctions

import app.background.tasks.BackgroundTask

import app.schema.LengthFeet
import app.schema.LinearDisplayUnits
import app.schema.MetersUnit

/**
 * Both properties are read-only, so one instance runs the same branch against the same target
 * every time it is invoked.
 */
class EventCallback(
    val target: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? = when (caseIndex) {
        0 -> {
            val host = target as ReactHostImpl
            val reactContextRef = host.n
            val task = param as Task<*>

            val unused = ReactHostImpl.x

            if (task.f()) {
                // When task.f() is true, the rest of the work is handed to host.e as a
                // TaskDispatcher built with index 1, and this call returns Unit at once without
                // touching lifecycle state.
                host.e.execute(
                    TaskDispatcher(1, host, task),
                )
                kotlin.Unit
            } else {
                // task.d() must yield a TaggedHolder; a null result throws IllegalStateException
                // and a different type throws at the cast.
                val state = task.d() ?: throw IllegalStateException("Required value was null.")
                state as TaggedHolder

                val reactContext = state.context
                val isResumed = state.shouldResume
                val stateHolder = host.q
                val prevState = stateHolder.state as LifecycleState
                val logger = stateHolder.tracker as BackgroundTask
                val resumedState = LifecycleState.RESUMED

                // If the holder asks to resume and the tracked state is not yet RESUMED,
                // onHostResume is forwarded and the state becomes RESUMED. Otherwise it is
                // forwarded only when the state is already RESUMED, and the state is left
                // unchanged.
                if (isResumed && prevState != resumedState) {
                    // The reference may hold no activity; a null Activity is passed to
                    // onHostResume as it is.
                    val currentActivity = reactContextRef.get() as Activity?
                    val wasPaused = stateHolder.state != resumedState

                    if (wasPaused) {
                        logger.log("ReactContext.onHostResume()", null)
                        reactContext.onHostResume(currentActivity)
                        stateHolder.state = resumedState
                    }
                } else {
                    val currentActivity = reactContextRef.get() as Activity?

                    if (stateHolder.state == resumedState) {
                        logger.log("ReactContext.onHostResume()", null)
                        reactContext.onHostResume(currentActivity)
                    }
                }

                host.p.log(
                    "getOrCreateReactInstanceTask()",
                    "Executing ReactInstanceEventListeners",
                )

                val listenerIterator = host.s.iterator()

                if (listenerIterator.hasNext()) {
                    throw ErrorFactory.fromIterator(listenerIterator)
                }

                kotlin.Unit
            }
        }

        1 -> {
            val viewModel = target as AlbumItemHost
            val folderClicked = param as String

            val libraryFlow = viewModel.uiState

            // When the host is not ready, prepare() is called instead and this click is not
            // applied to the state.
            if (viewModel.isReady()) {
                // The folder list is read once; the update is retried until the state swap succeeds.
                val folders = (libraryFlow.value as LibraryUiState).folders
                while (true) {
                    val prevState = libraryFlow.value
                    val nextState = libraryFlow.compareAndSet(
                        prevState,
                        LibraryUiState.copyWith(
                            prevState as LibraryUiState,
                            null,
                            null,
                            null,
                            folderClicked,
                            folders + folderClicked,
                            15,
                        ),
                    )

                    // compareAndSet fails when another writer replaced the value after prevState
                    // was read; the loop then rereads the state and rebuilds the copy.
                    if (nextState) {
                        break
                    } else {
                        continue
                    }
                }
            } else {
                viewModel.prepare()
            }

            kotlin.Unit
        }

        2 -> {
            NativeAnimatedModule.d(
                target as HashSet<*>,
                param as ReadableArrayBuilder,
            )
        }

        3 -> {
            val serializer = target as PolymorphicSerializer
            val classSerialDescriptor = param as ClassSerialDescriptorBuilder

            NullableSerializers.serializer(String.Companion)
            ClassSerialDescriptorBuilder.element(classSerialDescriptor, "type", StringSerializers.descriptor)
            // The second element is a contextual descriptor named after the base class, so a base
            // class Shape gives the serial name kotlinx.serialization.Polymorphic<Shape>.
            ClassSerialDescriptorBuilder.element(
                classSerialDescriptor,
                "value",
                UtilityFunctions.buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                    FlagSetC.CONTEXTUAL,
                    arrayOf<SerialDescriptor>(),
                ),
            )
            // Annotations are copied after both elements are added, so the descriptor ends with
            // exactly the type and value elements plus the serializer's annotations.
            classSerialDescriptor.annotations = serializer.annotations
            kotlin.Unit
        }

        4 -> {
            val serializer = target as KSerializer2
            // Formats one element as name: serialName; index 0 with element name id and a
            // descriptor whose serial name is kotlin.Int gives id: kotlin.Int.
            val index = param as Int

            "${serializer.elementNames[index]}: ${serializer.elementDescriptors[index].serialName}"
        }

        5 -> {
            val snapshotPaths = target as ArrayList<String>
            val context = param as Context
            val targetDir = NavigationHelpers.shareDirectory(context)
            val uris = ArrayList<Uri>()

            var mimeType: String? = null

            for (path in snapshotPaths) {
                val file = File(path)
                // Copies keep only the source file name, so two paths ending in the same name land
                // on one copy, the later overwriting the earlier, and both URIs point at it.
                val fileCopy = File(targetDir, file.name)

                file.copyTo(fileCopy, true)

                // Files are exposed through the FileProvider authority formed from the package
                // name plus .provider, which must match a provider the app declares.
                val contentUri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    fileCopy,
                )

                uris.add(contentUri!!)

                // The MIME type comes from the first file whose extension MimeTypeMap recognises;
                // later files reuse it, and if none is recognised the intent falls back to
                // text/plain.
                if (mimeType == null) {
                    mimeType = MimeTypeMap
                        .getSingleton()
                        .getMimeTypeFromExtension(
                            fileCopy.extension,
                        )
                }
            }

            val intent = Intent()
            intent.setAction("android.intent.action.SEND_MULTIPLE")
            intent.setType(mimeType ?: "text/plain")
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", ArrayList(uris))
            // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
            // read the content URIs.
            intent.addFlags(1)

            // Only the chooser intent is returned; nothing is launched here. An empty path list
            // still yields a chooser, with an empty stream list and type text/plain.
            Intent.createChooser(intent, "Share")
        }

        6 -> {
            val file = target as File
            val context = param as Context
            val destDir = NavigationHelpers.shareDirectory(context)
            val destFile = File(destDir, file.name)

            file.copyTo(destFile, true)

            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.provider",
                destFile,
            )
            val mimeType = MimeTypeMap
                .getSingleton()
                .getMimeTypeFromExtension(
                    destFile.extension,
                )

            val intent = Intent()
            intent.setAction("android.intent.action.SEND")
            // The URI is placed in ClipData as well as in the STREAM extra, and the chooser is
            // titled with the copied file's name.
            intent.setClipData(ClipData.newRawUri(destFile.name, uri))
            intent.setType(mimeType ?: "text/plain")
            intent.putExtra("android.intent.extra.TITLE", destFile.name)
            intent.putExtra("android.intent.extra.STREAM", uri)
            intent.addFlags(1)

            Intent.createChooser(intent, destFile.name)
        }

        7 -> {
            val entry = target as NavigationEntry
            val scope = param as EffectScope

            val dragValue = entry.visibility

            // Only an idle visibility state is acted on: a hidden entry closes itself, while a
            // visible one closes its pending entry if the navigator still lists it and then clears
            // pending.
            if (dragValue.isIdle()) {
                if (!(dragValue.visible.value as Boolean)) {
                    NavigationEntry.close(entry)
                } else {
                    if (entry.pending != null &&
                        (entry.navigator.entries.value as Iterable<*>).contains(entry.pending)
                    ) {
                        val previousEntry = entry.pending

                        if (previousEntry != null) {
                            NavigationEntry.close(previousEntry)
                        }
                    }

                    entry.pending = null
                }
            }

            // The EffectCallback is registered as the dispose action whichever branch ran, and the
            // result of onDispose is what this case returns.
            scope.onDispose(EffectCallback(11))
        }

        8 -> {
            val descriptor = target as ListDescriptorHolder
            val builder = param as ClassSerialDescriptorBuilder
            builder.annotations =
                descriptor.annotations
            kotlin.Unit
        }

        9 -> {
            val descriptor = target as EnumDescriptorHolder
            val index = param as Int

            "${descriptor.elementNames[index]}: ${descriptor.getElementDescriptor(index).serialName}"
        }

        10 -> {
            val serializer = target as TripleSerializer
            val classSerialDescriptor = param as ClassSerialDescriptorBuilder

            // Elements are added in the order first, second, third, and that order fixes their
            // descriptor indices 0, 1 and 2.
            ClassSerialDescriptorBuilder.element(
                classSerialDescriptor,
                "first",
                serializer.firstSerializer.descriptor,
            )
            ClassSerialDescriptorBuilder.element(
                classSerialDescriptor,
                "second",
                serializer.secondSerializer.descriptor,
            )
            ClassSerialDescriptorBuilder.element(
                classSerialDescriptor,
                "third",
                serializer.thirdSerializer.descriptor,
            )

            kotlin.Unit
        }

        11 -> {
            val writer = target as TreeWriterBase
            val node = param as JsonElement

            // The element is stored under the most recently added tag, so at least one tag must be
            // present before this runs.
            writer.putElement(
                writer.tags.last() as String,
                node,
            )

            kotlin.Unit
        }

        // Returns a new DisposableCallback wrapping target; param is ignored.
        12 -> DisposableCallback(target, 6)

        13 -> {
            val map = target as Map<String, *>
            val key = param as String

            map.containsKey(key)
        }

        14 -> {
            val source = target as CaptureSoundSource
            val items = param as List<*>

            // The list is assigned as it is, replacing the previous value of the items state in
            // one write.
            source.items.value = items

            kotlin.Unit
        }

        // Ignores param and returns target.
        15 -> target

        16 -> {
            val dispatcher = target as MountItemDispatcher
            val command = param as ViewCommandItem

            // The debug log is written before execution, so it appears even when the command then
            // fails.
            if (ViewCommandDebug.isEnabled()) {
                MountItemLogger.log(
                    command,
                    "dispatchMountItems: Executing viewCommandMountItem",
                )
            }

            try {
                dispatcher.execute(command)
            } catch (throwable: RetryableMountingLayerException) {
                // A view command is retried once before the failure is reported.
                if (command.retries == 0) {
                    command.retries++
                    dispatcher.enqueue(command)
                } else {
                    ReactSoftExceptionLogger.logSoftException(
                        "MountItemDispatcher",
                        ReactNoCrashSoftException(
                            "Caught exception executing ViewCommand: $command",
                            throwable,
                        ),
                    )
                }
            } catch (throwable: Throwable) {
                // Any other throwable is logged as a soft exception without a retry and is not
                // rethrown.
                ReactSoftExceptionLogger.logSoftException(
                    "MountItemDispatcher",
                    RuntimeException(
                        "Caught exception executing ViewCommand: $command",
                        throwable,
                    ),
                )
            }

            kotlin.Unit
        }

        17 -> {
            val viewModel = target as SettingsViewModel
            val option = param as ColorSchemeOption

            viewModel.onAction(
                ColorSchemeOptionSelected(option),
            )

            kotlin.Unit
        }

        18 -> {
            val flow = target as MutableStateFlow<LinearDisplayUnits>
            val system = param as NamedUnit

            // Ordinal 0 selects meters and 1 selects feet; any other ordinal throws
            // NoWhenBranchMatchedException before the flow is changed.
            val displayUnit: LinearDisplayUnits = when (system.ordinal) {
                0 -> {
                    MetersUnit.METERS
                }

                1 -> {
                    LengthFeet.feet
                }

                else -> throw NoWhenBranchMatchedException()
            }

            flow.value = displayUnit
            kotlin.Unit
        }

        19 -> {
            val viewModel = target as PreferencesViewModel

            // param must be a non-null Boolean; null or another type throws at the cast before
            // anything is written.
            viewModel
                .preferences
                .edit()
                .putBoolean("hasTappedRateMisato", param as Boolean)
                .apply()

            kotlin.Unit
        }

        20 -> {
            val filter = target as SearchFilter
            val viewModel = param as AlbumViewModel

            // Returns whether the album label matches the filter's query, so this case acts as a
            // predicate over album view models.
            UtilityFunctions.matches(
                viewModel.label(),
                filter.query,
            )
        }

        21 -> {
            val viewModel = target as AlbumViewModel
            val album = param as Album

            val albumStateFlow = viewModel.selectedAlbum

            albumStateFlow.value = album

            kotlin.Unit
        }

        // A collection that holds itself is printed as (this Collection), so formatting it does
        // not recurse into itself.
        22 -> if (param === target) "(this Collection)" else param.toString()

        23 -> {
            val map = target
            val entry = param as Map.Entry<*, *>

            val key = entry.key
            val value = entry.value
            "${if (key === map) "(this Map)" else key.toString()}=${if (value !== map) value.toString() else "(this Map)"}"
        }

        24 -> {
            val viewModel = target as FilteredListViewModel
            val isLoading = param as Boolean

            // reload() runs only when the argument is false, that is, when the loading flag is
            // cleared.
            if (!isLoading) {
                viewModel.reload()
            }

            kotlin.Unit
        }

        // Uses equals, so it gives the same result as target == param for any pair, nulls
        // included.
        25 -> target == param

        26 -> {
            val fetcher = target as LocationFetcher

            // The new location is stored and the cached address cleared before any lookup, so an
            // old address is dropped even when no lookup is launched.
            fetcher.location = param as Location?
            fetcher.address = null

            // A coroutine is launched only when a Geocoder backend exists, location use is allowed
            // for the fetcher's context and the stored location is not null.
            if (Geocoder.isPresent() && AppHelpers.canUseLocation(fetcher.context)) {
                val currentLocation = fetcher.location

                if (currentLocation != null) {
                    CoroutineLauncher.launch(
                        fetcher.scope,
                        null,
                        null,
                        CoroutineBlock(fetcher, currentLocation, null, 17),
                        3,
                    )
                }
            }

            kotlin.Unit
        }

        27 -> {
            // The shared BooleanRef makes this predicate stateful across calls: for [a, null,
            // null] it rejects the first null and keeps a and the second null.
            val foundRef = target as Ref.BooleanRef

            // Rejects only the first null element; everything else is kept.
            if (!foundRef.element && param == null) {
                foundRef.element = true
                false
            } else {
                true
            }
        }

        else -> {
            val groups = target as MatchGroupCollection
            val index = param as Int
            // Returns null for a group that did not take part in the match; an index beyond the
            // group count throws IndexOutOfBoundsException.
            groups[index]
        }
    }
}
