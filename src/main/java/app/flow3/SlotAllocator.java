/*
 * Tracks one collector's position in a SharedEventFlow. tryAllocate fails while a position is
 * held; otherwise it records the flow's replayIndex, lowering the flow's minCollectorIndex to that
 * value when needed. release frees the slot, drops the waiter, and returns whatever continuations
 * the flow's updateCollectorIndex yields for the released index.
 */
package app.flow3;

import flowinternal.AllocatorBase;

import kotlin.coroutines.Continuation;

public final class SlotAllocator extends AllocatorBase {
    /**
     * -1 marks the slot as free. Any value of 0 or more is the index held by the collector
     * occupying it.
     */
    public long pendingIndex = -1L;
    public app.background.tasks.Waiter waiter;

    @Override
    public boolean tryAllocate(flowinternal.Slot slot) {
        SharedEventFlow flow = (SharedEventFlow) slot;
        long globalIndex;
        if (this.pendingIndex >= 0) {
            return false;
        }
        globalIndex = flow.replayIndex;
        // This keeps minCollectorIndex at or below every held index. For example, replayIndex 3
        // with minCollectorIndex 5 lowers the minimum to 3.
        if (globalIndex < flow.minCollectorIndex) {
            flow.minCollectorIndex = globalIndex;
        }
        pendingIndex = globalIndex;
        return true;
    }

    @Override
    public Continuation[] release(flowinternal.Slot slot) {
        SharedEventFlow flow = (SharedEventFlow) slot;
        // The index is read before the reset so the flow can update its bookkeeping for the
        // position that was actually held.
        long index = this.pendingIndex;
        this.pendingIndex = -1L;
        this.waiter = null;
        return flow.updateCollectorIndex(index);
    }
}
