/*
 * Linked Segment carrying segmentSize atomic slots for the semaphore. The array length and
 * getMaxSlots read the same constant, so they always agree.
 */
package semaphore;

import internal.Segment;
import internal.Symbol;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends Segment {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(final long id, final SemaphoreSegment prev, final int pointers) {
        super(id, prev, pointers);
        this.slots = new AtomicReferenceArray(SemaphoreKt.segmentSize);
    }

    @Override
    public final int getMaxSlots() {
        return SemaphoreKt.segmentSize;
    }

    @Override
    public final void onSlotCleaned(int index, CoroutineContext context) {
        Symbol cancelled = SemaphoreKt.cancelled;
        // Puts the shared CANCELLED marker in the cleaned slot, then calls remove() on this
        // segment.
        this.slots.set(index, cancelled);
        this.remove();
    }

    @Override
    public final String toString() {
        // For example, id 7 prints as SemaphoreSegment[id=7, hashCode=N], where N is this object's
        // hashCode.
        return "SemaphoreSegment[id=" + id + ", hashCode=" + this.hashCode() + ']';
    }
}
