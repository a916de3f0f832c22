/*
 * Holds a captured index and a variant for two jobs: queueing prefetch requests for consecutive
 * positions, or moving focus on the argument by that index. Variant 0 adds a request for each
 * position only while the scope's state has a prefetcher; any other variant calls moveFocus with
 * the index.
 */
package app.download

import app.download2.FolderCallbackResult
import app.prefetch.PrefetchConstraints
import app.prefetch.PrefetchRequest
import app.prefetch.PrefetchScope
import app.snapshots.Snapshots
import kotlin.jvm.internal.Lambda

class IndexedLambda : Lambda<Any?>, Function1<Any?, Any?> {
    @JvmField
    val variant: Int

    @JvmField
    val index: Int

    constructor(index: Int, variant: Int) : super(1) {
        this.variant = variant
        this.index = index
    }

    /**
     * The content argument is not stored; this form always builds variant 0.
     */
    constructor(content: FoldersInheritedSharedContinuation, index: Int) : super(1) {
        this.variant = 0
        this.index = index
    }

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as PrefetchScope
                val snapshot = Snapshots.current()
                val readObserver = snapshot?.readObserver()
                Snapshots.restoreCurrent(snapshot, Snapshots.makeCurrent(snapshot), readObserver)
                // Queue requests for the two positions starting at index.
                for (i in 0 until 2) {
                    val position = index + i
                    val constraints = PrefetchConstraints.DEFAULT
                    val state = scope.state
                    val prefetcher = state.prefetcher
                    if (prefetcher != null) {
                        scope.requests.add(PrefetchRequest(prefetcher, position, constraints, state.metrics))
                    }
                }
                return Unit
            }
            // Variant 1 and every other non-zero variant behave the same.
            1 -> return (p1 as FolderCallbackResult).moveFocus(index)
            else -> return (p1 as FolderCallbackResult).moveFocus(index)
        }
    }
}
