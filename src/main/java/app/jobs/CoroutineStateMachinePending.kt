// Out of the build: the kinds of CoroutineStateMachine.kt that do not compile yet, each with its
// dispatch line (it comes back into CoroutineStateMachine with it once its classes compile):
//   library bodies that R8 merged in (they stay out): 1 Firebase Sessions' lifecycle client, 2 the
//   lazy list's scroll-to-index, 3 coil's AsyncImagePainter, 23-25 Compose's pointer input and
//   magnifier (minified classes);
//   classes written nowhere, and no caller in the tree builds these kinds: 0, 6, 9, 19, 22, 26, else;
//   view models in the build that lack the members these kinds name, and whose first-commit code
//   does the step itself or through another class: 10 (org.ui.CameraOptions, out of the build),
//   11 (EarnPhotoCapturesViewModel starts SwitchingSuspendLambda kind 11), 12 (PaywallRouter.route
//   inline), 13 (FeatureGateViewModel's init), 16 (ConfirmEvent is written nowhere), 18
//   (UserContextManagerImpl's init), 20 (FilteredListViewModel.subscribe).
//   0 -> collectKindSessions(captured as AlbumItemType)
//   1 -> notifySessionChanged(captured as String)
//   2 -> snapToIndex(captured as ParsedLink)
//   3 -> bindPainterState(captured as AsyncImagePainter)
//   6 -> syncJobSlot(captured as JobSlot)
//   9 -> awaitDelayedCall(captured as DeferredAction)
//   10 -> observeCounts(captured as CameraOptions)
//   11 -> refreshCompletedCount(captured as EarnPhotoCapturesViewModel)
//   12 -> routeExperiment(captured as PaywallRouter)
//   13 -> observeNewYearsSale(captured as FeatureGateViewModel)
//   16 -> emitUploadFolderSelected(captured as UploadFolderSelectorViewModel)
//   18 -> fetchUserFromAuth(captured as UserContextManagerImpl)
//   19 -> awaitMonitor(captured as MonitorHandle)
//   20 -> loadFilteredList(captured as FilteredListViewModel)
//   22 -> observeConsentFolders(captured as ConsentViewModel)
//   23 -> runPointerHandler(captured as t2.I_2)
//   24 -> awaitDeviceFlow(captured as u1.F_2)
//   25 -> runMagnifierLoop(captured as u1.Z_2)
//   26 -> syncFileQueue(captured as SyncContextHolder)
//   else -> collectToggleStore(captured as ToggleViewModel)
package app.jobs

import ai.misato.library.CaptureEditor
import android.os.Bundle
import android.util.Log
import android.widget.Magnifier
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameMillis
import analytics.AnalyticsLogger
import app.camera.CameraOptions
import app.capture.ui.CameraFeedbackController
import app.capturestate.CaptureStateRegistry
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.renrevel.FeatureFlagKey
import app.flow.ParsedLink
import app.flowutil.FlowUtils
import app.location.FilteredListViewModel
import app.location.LocationState
import app.monitor.MonitorHandle
import app.paywall.EarnPhotoCapturesViewModel
import app.paywall.FeatureGateViewModel
import app.paywall.PaywallRouter
import app.misato.collect.DispatchCollector
import app.misato.form.ProfileViewModel
import app.misato.form.UsernameAvailabilityCollector
import app.misato.form.UserContextManagerImpl
import app.support.misc.JobSlot
import app.sync.SyncContextHolder
import app.tasks.DeferredAction
import app.toggle.ToggleViewModel
import app.ui3.ConsentViewModel
import app.upload.folder.ConfirmEvent
import app.upload.folder.UploadFolderSelectorViewModel
import coil.compose.AsyncImagePainter
import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.firebase.sessions.api.SessionSubscriber
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update

/**

private class CoroutineStateMachinePending {
    private suspend fun collectKindSessions(c: AlbumItemType) {
        c.flow.collect { c.onItem(it) }
    }

    private suspend fun notifySessionChanged(sessionId: String) {
        for (subscriber in FirebaseSessionsDependencies.getRegisteredSubscribers().values) {
            subscriber.onSessionChanged(SessionSubscriber.SessionDetails(sessionId))
            Log.d("SessionLifecycleClient", "Notified CRASHLYTICS of new session ${sessionId}")
        }
    }

    private fun snapToIndex(c: ParsedLink) {
        // For this kind, label carries the target index rather than a resume point.
        val index = label
        val position = c.scrollPosition
        // The running scroll animation is reset only when the list is not already at the target
        // index with zero offset. Snapping to the current position therefore leaves an animation
        // in progress untouched.
        if (position.index.intValue != index || position.offset.intValue != 0) {
            c.scrollAnimation.reset()
        }
        position.requestPosition(index, 0)
        // lastKey is cleared so the requested index is used as given, not re-resolved from a
        // previously stored item key.
        position.lastKey = null
        c.remeasurement?.remeasure()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun bindPainterState(painter: AsyncImagePainter) {
        // mapLatest cancels an image load still in flight when the request changes, so only the
        // newest request's result reaches updateState.
        snapshotFlow { painter.request }
            .mapLatest { painter.imageLoader.execute(it) }
            .collect { painter.updateState(it) }
    }

    private suspend fun syncJobSlot(slot: JobSlot) {
        slot.sync()
    }

    private suspend fun awaitDelayedCall(c: DeferredAction) {
        c.invoke()
    }

    private suspend fun observeCounts(c: CameraOptions) {
        FlowUtils.adapt(c.repository.counts().map { c.applyOptions(it) })
            .collect { c.onCounts(it) }
    }

    private suspend fun refreshCompletedCount(c: EarnPhotoCapturesViewModel) {
        c.captures.state().completedCount.collect { c.onCompletedCount(it) }
    }

    private suspend fun routeExperiment(c: PaywallRouter): Any? {
        // Suspends until variants emits its first non-null value. That value is returned and
        // collection then stops.
        return c.config.experiments.variants().first { it != null }
    }

    private suspend fun observeNewYearsSale(c: FeatureGateViewModel) {
        c.features.observeFeatureGate(FeatureFlagKey.NEW_YEARS_SALE)
            .collect { c.onSaleStateChanged(it) }
    }

    private suspend fun emitUploadFolderSelected(c: UploadFolderSelectorViewModel) {
        c.events.emit(ConfirmEvent)
    }

    private suspend fun fetchUserFromAuth(c: UserContextManagerImpl) {
        c.auth.stateFlow().map { c.toUserContext(it) }.distinctUntilChanged()
            .collect { c.onUserContext(it) }
    }

    private suspend fun awaitMonitor(c: MonitorHandle): Any? {
        return c.monitor.await()
    }

    private suspend fun loadFilteredList(c: FilteredListViewModel) {
        try {
            c.source.collect { c.onItem(it) }
        } catch (e: Throwable) {
            c.tag?.let { t -> Log.i(t, "onFailure, error=$e") }
            c.state.value = LocationState()
        } finally {
            c.clearSelection()
        }
    }

    private suspend fun observeConsentFolders(c: ConsentViewModel) {
        c.repository.observe(FeatureFlagKey.RBAC_FOLDERS).collect { c.onRbacFoldersChanged(it) }
    }

    private suspend fun runPointerHandler(c: t2.I_2) {
        val handler = c.j0
        // A non-null j0 takes precedence. Only when it is null is invoke run within the scope of
        // k0.
        if (handler != null) {
            handler(c)
        } else {
            with(c.k0) { c.invoke() }
        }
    }

    private suspend fun awaitDeviceFlow(c: u1.F_2) {
        D5.a_2.z(c, null)
    }

    private suspend fun runMagnifierLoop(c: u1.Z_2): Nothing {
        while (true) {
            // Each pass waits for a signal from r0. When r0 is null the loop does not suspend at
            // this point, and it relies on withFrameMillis to yield.
            c.r0?.receive()
            if (c.m0 != null) {
                // Wait one frame before refreshing the magnifier content.
                withFrameMillis { }
                c.m0?.let { (it.b as Magnifier).update() }
            }
        }
    }

    private suspend fun syncFileQueue(c: SyncContextHolder) {
        c.fileQueue.current().queue.sync()
    }

    private suspend fun collectToggleStore(c: ToggleViewModel) {
        val analytics = c.analytics
        val source = analytics.store.data.map { analytics.read(it) }
        // A pair is emitted only once both the stored data and c.flow have each produced a value.
        combine(source, c.flow) { stored, current -> stored to current }
            .collect { c.onToggles(it) }
    }
}
