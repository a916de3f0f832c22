// Out of the build: the kinds of DispatchCollector.kt whose classes are not in the build yet (moved
// here from DispatchCollector.kt's `when (kind)`, with the two constructors that make kinds 17 and
// 0; each goes back at its number once its classes compile): 0 an account's folder entries
// (FolderEntry, FolderPlaceholder, FolderStore), 2/4/6 and the last one Compose size, ripple and press internals (library
// bodies), 3 the 3D viewer's gestures (ViewerModel), 5/7 the library and teams content states
// (ComposeUiHelpers.launchTracked, TeamsViewModel), 8 the upload queue's progress (UploadQueue),
// 10 the publish screen (PublishManager), 12 a
// picked file's ready state (FileSource; ObservableState is Compose's MutableState, as kind 11 reads
// it), 17 a tier's photo-capture feature entries.
package app.misato.collect

import ai.misato.R
import ai.misato.auth.AuthUser
import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import ai.misato.schema.Capture
import ai.misato.schema.Folder
import ai.misato.schema.FolderInfo
import app.capture2.FolderItem
import ai.misato.schema.PricingTier
import androidx.compose.material.ripple.RippleNode
import bounds.VectorChecks
import support.NavAction
import common.NavActionDismiss
import support.NavActionOpen
import common.Texts
import drawing.DrawInvalidation
import entries.FolderEntry
import app.misato.files.FileEmpty
import app.misato.files.FileSource
import app.misato.files.Ready
import app.misato.folders.FolderDomain
import app.misato.folders.FolderRepository
import folders.FolderStore
import geometry.PackedVector
import interaction.EventAdd
import interaction.EventCancel
import interaction.EventRemove
import interaction.EventStart
import interaction.EventStop
import interaction.EventTap
import interaction.ViewerEvent
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import labels.LabelKey
import library.LibraryViewModel
import app.ui.support.ComposeUiHelpers
import model.FolderAssignState
import model.FolderPlaceholder
import app.schema.RootFolderInfo
import app.schema.SubFolderInfo
import app.schema.SubscriptionData
import app.schema.UnknownFolderInfo
import model.ValueHolder
import app.schema.VisibilityPublic
import paging.ContentState
import press.PressOffsetMapper
import app.misato.form.NameStatus
import app.misato.form.NameValidator
import app.misato.form.ProfileViewModel
import app.misato.form.UserContextManagerImpl
import app.sharing.ui.PublishManager
import app.holder.RippleState
import routes.FullScreenRoute
import sizing.SizeGuard
import sizing.SizeTracker
import sorting.FolderComparator
import state.ObservableState
import teams.TeamsViewModel
import app.paywall.EarnPhotoCapturesTask
import upload.UploadQueue
import util.DateFormatting
import util.FeatureFlags
import app.location.FormatStyle
import viewer.ViewerModel
import viewer.ViewerSessionFactory


    /**
     * Branch 17 reads the tier id to pick the "photoCapture_<id>" feature entry.
     */
    constructor(delegate: FlowCollector<Any?>, tier: PricingTier) : this(17, delegate, tier)

    /**
     * The store argument is not kept; only the folder id reaches branch 0 as extra.
     */
    constructor(delegate: FlowCollector<Any?>, store: FolderStore, folderId: String) : this(0, delegate, folderId)

            /**
             * Kind 0 keeps, in their order, the folders whose owner id equals extra, and delegate
             * is the downstream collector. Example: with extra "a" and folders [Root owned by a,
             * Sub owned by b, Root owned by a], the emitted list holds the first and third.
             */
            0 -> {
                val collector = delegate as FlowCollector<Any?>
                val folders = (value as List<FolderEntry>).map { it.folder() }
                val matchedFolders = ArrayList<Any?>()
                for (folder in folders) {
                    // Declared inside the loop, so a placeholder never inherits the previous
                    // folder's owner id.
                    var folderId: String? = null
                    when (folder) {
                        is Folder.Root -> {
                            // Root and Sub read the owner from the same path, so both kinds of
                            // folder compare alike.
                            folderId = folder.value.owner.id
                        }

                        is Folder.Sub -> {
                            folderId = folder.value.owner.id
                        }

                        is FolderPlaceholder -> {
                        }

                        else -> {
                            // Any folder type other than Root, Sub or placeholder throws instead
                            // of being skipped.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    // Placeholders leave folderId null, so they match only when extra is also
                    // null; a null extra keeps every placeholder and drops every owned folder.
                    if (folderId == (extra as String?)) {
                        // The Folder itself is added, not the FolderEntry it came from.
                        matchedFolders.add(folder)
                    }
                }
                // Emits the matches even when empty, so downstream always sees a list, possibly
                // empty, per upstream value.
                collector.emit(matchedFolders)
            }

            /**
             * Kind 2 drives a SizeTracker from packed size vectors, and extra must be a
             * CoroutineScope whenever an animation is started.
             */
            2 -> {
                val size = (value as PackedVector).packed
                val tracker = delegate as SizeTracker
                // Animates only when both old and new sizes are specified and their x components
                // differ; a change in y alone, or an unspecified side, snaps instantly.
                if (VectorChecks.isSpecified(tracker.current().packed) && VectorChecks.isSpecified(size) &&
                    PackedVector.xOf(tracker.current().packed) != PackedVector.xOf(size)
                ) {
                    // Both sizes are known and differ: change in the background
                    (extra as CoroutineScope).launch { tracker.animateTo(size) }
                } else {
                    // The raw packed value is wrapped back into a PackedVector because snapTo
                    // takes the vector, while the checks above work on the long.
                    val packedSize = PackedVector(size)
                    // Snapping runs under the tracker's lock so it cannot interleave with a
                    // running animation update.
                    SizeGuard.run(tracker.lock) { tracker.snapTo(packedSize) }
                }
            }

            /**
             * Kind 3 routes viewer gestures. A start opens a session, stop and cancel act on the
             * current one, and everything else goes to vm.handler.
             */
            3 -> {
                val vm = delegate as ViewerModel
                val event = value as ViewerEvent
                if (event is EventStart) {
                    var provider = vm.sessionProvider
                    // The session provider is created lazily on the first start event and then
                    // reused for later gestures.
                    if (provider == null) {
                        provider = ViewerSessionFactory.create(vm.context)
                        vm.sessionProvider = provider
                    }
                    // A fresh session comes from the provider for every start event, although the
                    // provider itself is kept.
                    val session = provider.create(vm)
                    // Scale amount and frame level are read at the moment of this start event and
                    // handed to the session with the capture id, size and flags.
                    session.start(
                        event,
                        vm.captureId,
                        vm.width,
                        vm.height,
                        vm.scale.value.amount,
                        vm.frame.value.level,
                        vm.flags
                    )
                    // The new session replaces the current one without stopping it first; stop and
                    // cancel both act only on whatever session is current at that moment.
                    vm.current.value = session
                } else if (event is EventStop) {
                    // Stop and cancel both call stop and leave the session in vm.current; with no
                    // current session they do nothing.
                    vm.current.value?.stop()
                } else if (event is EventCancel) {
                    vm.current.value?.stop()
                } else {
                    // Every event that is not start, stop or cancel goes to the handler with the
                    // scope taken from extra.
                    vm.handler.handle(event, extra as CoroutineScope)
                }
            }

            /**
             * Kind 4 sends taps to the node's own tap paths and all other events to a RippleState
             * built on demand; extra must be a CoroutineScope for non-tap events.
             */
            4 -> {
                val node = delegate as RippleNode
                val event = value as ViewerEvent
                if (event is EventTap) {
                    // Taps bypass the ripple state; which of the two tap paths runs depends on the
                    // node flag.
                    if (node.o0) {
                        node.H0(event)
                    } else {
                        node.p0.f(event)
                    }
                } else {
                    val scope = extra as CoroutineScope
                    var state = node.l0
                    // The ripple state is built once on first non-tap event, and the node is
                    // invalidated so the new state gets drawn.
                    if (state == null) {
                        state = RippleState(node.i0, node.k0)
                        DrawInvalidation.invalidate(node)
                        node.l0 = state
                    }
                    state.handle(event, scope)
                }
            }

            /**
             * Kind 5 maps each ContentState to the library screen's tracked content, labelled with
             * the Library string resource and using the view model's config and options as they
             * stand at each emission.
             */
            5 -> {
                val collector = delegate as FlowCollector<Any?>
                val viewModel = extra as LibraryViewModel
                collector.emit(
                    ComposeUiHelpers.launchTracked(
                        value as ContentState,
                        LabelKey(R.string.Library),
                        viewModel.config,
                        viewModel.options
                    )
                )
            }

            /**
             * Kind 6 moves press positions by mapper.offset and keeps end events consistent. A
             * start at P is emitted as a start at offsetBy(P, offset), and a later stop or cancel
             * naming the start at P is emitted naming that shifted start.
             */
            6 -> {
                val mapper = extra as PressOffsetMapper
                val presses = mapper.pressMap
                val collector = delegate as FlowCollector<Any?>
                var event = value as ViewerEvent
                if (event is EventStart) {
                    // The start is stored keyed by the original event, so a later stop or cancel
                    // that still refers to the unshifted start can be rewritten to point at the
                    // shifted one.
                    val shifted = EventStart(PackedVector.offsetBy(event.position, mapper.offset))
                    presses.put(event, shifted)
                    event = shifted
                } else if (event is EventCancel) {
                    // Removing the entry keeps the map from growing; an end event whose start was
                    // never seen is passed on unchanged.
                    val start = presses.remove(event.start) as EventStart?
                    if (start != null) {
                        // The rewritten end event refers to the same shifted start that was
                        // emitted downstream earlier.
                        event = EventCancel(start)
                    }
                } else if (event is EventStop) {
                    val start = presses.remove(event.start) as EventStart?
                    if (start != null) {
                        event = EventStop(start)
                    }
                }
                // All other event types pass through untouched.
                collector.emit(event)
            }

            /**
             * Kind 7 is kind 5 for the teams screen: the same launchTracked call, labelled with
             * the Teams string resource and using the TeamsViewModel's config and options.
             */
            7 -> {
                val collector = delegate as FlowCollector<Any?>
                val viewModel = extra as TeamsViewModel
                collector.emit(
                    ComposeUiHelpers.launchTracked(
                        value as ContentState,
                        LabelKey(R.string.Teams),
                        viewModel.config,
                        viewModel.options
                    )
                )
            }

            /**
             * Kind 8 records upload progress for the capture in extra; the number is truncated to
             * Int, so 42.9 becomes 42.
             */
            8 -> {
                val index = (value as Number).toInt()
                val uploadQueue = delegate as UploadQueue
                val captureEditor = extra as CaptureEditor
                // Progress is stored only if a task exists for this capture id, but the completed
                // count is refreshed every time regardless.
                val job = uploadQueue.tasks[captureEditor.captureId]
                if (job != null) {
                    job.progress = index
                }
                uploadQueue.refreshCompletedCount()
            }

            /**
             * Kind 10 fills the publish screen's fields from a fetched Capture. The order matters:
             * the RBAC check at the end may overwrite showLocation, which is set earlier from the
             * privacy settings.
             */
            10 -> {
                val publishManager = delegate as PublishManager
                val captureResponse = value as Capture
                val visibility = captureResponse.visibility
                val isPublic = visibility == VisibilityPublic
                publishManager.isPublished.value = isPublic
                val captureEditor = publishManager.captureEditor
                val privacyModel = captureResponse.privacy
                publishManager.showLocation.value = !privacyModel.hideLocation
                // A null savable in the privacy settings keeps the current value instead of
                // clearing it.
                publishManager.savable.value =
                    privacyModel.savable ?: publishManager.savable.value
                val timestamp = captureEditor.snapshot().timestamp
                val javaDate = DateFormatting.toDate(timestamp)
                // The creation time uses the Short style, which FormatStyle maps to
                // DateFormat.SHORT.
                val formattedDate = DateFormatting.formatDate(javaDate, FormatStyle.Short)
                publishManager.createdAt.value = formattedDate
                publishManager._location.value = captureEditor.snapshot().measurement
                val geoData = captureEditor.snapshot().geo
                // Example: locality "Lyon" with region "Rhone" gives "Lyon, Rhone"; a region
                // without a locality still gives null.
                val geocoded = geoData.geocode?.let { geoInfo ->
                    val address = geoInfo.address
                    // The name is "locality, region" only when both parts exist; any missing part,
                    // or no geocode at all, sets it to null.
                    if (address?.region != null) {
                        val locality = address.locality
                        if (locality != null) {
                            Texts.concat(locality, ", ", address.region)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
                // Set even when null, so a capture without a usable geocode clears any earlier
                // location name.
                publishManager.location.value = geocoded
                val featureFlags = extra as FeatureFlags
                // With RBAC folders enabled, any non-public capture shows location, overriding the
                // privacy hideLocation flag set above.
                if (featureFlags.isRbacFoldersEnabled() && captureResponse.visibility !== VisibilityPublic) {
                    publishManager.showLocation.value = true
                }
            }

            /**
             * Kind 12 turns a picked file source into a ready state. A non-null source is paired
             * with the File held in delegate, a null one gives FileEmpty, and either is written to
             * the state held in extra.
             */
            12 -> {
                val source = value as FileSource?
                val readyState = if (source != null) Ready(delegate as File, source) else FileEmpty
                (extra as ObservableState).value = readyState
            }

            /**
             * Kind 17 emits one pricing tier's photo-capture entries. Example: for tier id "pro"
             * it reads features["photoCapture_pro"], and an entry map {a: 3.7, b: 10} yields [3,
             * 10].
             */
            17 -> {
                val collector = delegate as FlowCollector<Any?>
                val subscriptionData = value as SubscriptionData
                val featureMap = subscriptionData.features
                val photoCapture =
                    if (featureMap != null) featureMap["photoCapture_" + (extra as PricingTier).id] as Map<*, *>?
                    else null
                // Each entry value is read as a number and truncated to Long, e.g. 3.7 gives 3;
                // iteration follows the map's entry order.
                val result = photoCapture?.entries?.map { entry -> (entry.value as Number).toDouble().toLong() }
                // Missing features or no entry for the tier emits an empty list rather than null.
                collector.emit(result ?: emptyList<Any>())
            }

            else -> {
                // Any kind not listed above falls here and tracks active events; the observable is
                // true while at least one added event has not been removed.
                val set = delegate as ArrayList<ViewerEvent>
                // The state is rewritten after every event, including events that are neither add
                // nor remove, which leave it at the same value.
                val event = value as ViewerEvent
                if (event is EventAdd) {
                    // The list keeps duplicates, and each remove takes out one occurrence, so two
                    // equal adds need two removes before the state turns false.
                    set.add(event)
                } else if (event is EventRemove) {
                    // Removal matches the exact added event, so a remove for an unknown add leaves
                    // the list unchanged.
                    set.remove(event.added)
                }
                (extra as ObservableState).value = set.isNotEmpty()
            }
