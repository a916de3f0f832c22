/*
 * Selects one upstream flow by the constructor index, casts the untyped input to the type that
 * branch needs, and forwards the flow's values into the collector until the flow completes.
 * Indices 0 to 4 and 8 have their own branches, and any other index forwards the client's account
 * flow. Each invoke call first stores its collector and input in the public fields.
 */
package app.folder

import ai.misato.library.CaptureEditor
import ai.misato.schema.Folder
import ai.misato.schema.PricingTier
import app.album.AlbumViewModel
import app.firebase.FirebaseClient
import app.flow3.EmptyFlowSingleton
import app.capture.MergeCaptureItemsLambda
import app.misato.folders.FolderRepository
import app.misato.folders.getFolders
import app.misato.form.UserContextState
import app.scenes.SceneEditor
import app.state.StateHolder
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

/**
 * Only branch 2 dereferences folders, and only for an Update input, so a null repository throws
 * NullPointerException there and has no effect for any other index.
 */
class CombinedFlowLambda(private val index: Int, private val folders: FolderRepository? = null) {
    var collector: FlowCollector<Any?>? = null
    var input: Any? = null

    // Each index selects which flow is emitted for the latest input value.
    suspend fun invoke(collector: FlowCollector<Any?>, input: Any?) {
        this.collector = collector
        this.input = input
        when (index) {
            8 -> {
                val (firebaseClient, pricingTier) = input as Pair<FirebaseClient, PricingTier>
                collector.emitAll(firebaseClient.pricingTierLimitsFlow(pricingTier))
            }
            4 -> collector.emitAll((input as FirebaseClient).saveFlow)
            3 -> collector.emitAll((input as FirebaseClient).userDocFlow)
            2 -> {
                // A null input, or any state other than Update, becomes null here, so the empty
                // flow is used and nothing is emitted.
                val errorState = (input as UserContextState?) as? UserContextState.Update
                val flow = errorState?.let {
                    val userContext = it.userContext
                    // combine waits until all four sources have emitted once, then merges the
                    // latest lists again whenever any source changes.
                    combine(
                        userContext.captures().items,
                        userContext.albumCache().items,
                        userContext.scenes().items,
                        folders!!.getFolders(it.userId)
                    ) { captures, albums, scenes, folders ->
                        MergeCaptureItemsLambda().invoke(captures.filterIsInstance<CaptureEditor>(), albums.filterIsInstance<AlbumViewModel>(), scenes.filterIsInstance<SceneEditor>(), folders)
                    }
                } ?: EmptyFlowSingleton.INSTANCE
                collector.emitAll(flow)
            }
            1 -> {
                val updates = (input as UserContextState.Update).userContext.accountFlow()
                // Throws CancellationException if this coroutine was cancelled before collection
                // starts.
                currentCoroutineContext().ensureActive()
                // Null accounts are dropped, and each account passes on as its id.
                updates.collect { if (it != null) collector.emit(it.id) }
            }
            0 -> {
                val state = (input as StateHolder).state
                currentCoroutineContext().ensureActive()
                // A state value that is not a Folder throws ClassCastException and ends
                // collection.
                state.collect { collector.emit(it as Folder) }
            }
            else -> collector.emitAll((input as FirebaseClient).accountFlow)
        }
    }
}
