/*
 * Slot allocator that admits one holder at a time. tryAllocate succeeds only while the reference
 * is null, and on success stores FlowBuilders.PENDING in it. release sets the reference back to
 * null and returns the empty continuation array, so nothing is resumed. Both methods cast their
 * argument to MutableStateFlow2, so any other Slot type throws ClassCastException.
 */
package app.flow3;

import flowinternal.AllocatorBase;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;

public final class SingleSlotAllocator extends AllocatorBase {
    public final AtomicReference slot = new AtomicReference((Object) null);

    @Override
    public boolean tryAllocate(flowinternal.Slot slot) {
        MutableStateFlow2 flow = (MutableStateFlow2) slot;
        if (this.slot.get() != null) {
            return false;
        } else {
            this.slot.set(FlowBuilders.PENDING);
            return true;
        }
    }

    @Override
    public Continuation[] release(flowinternal.Slot slot) {
        MutableStateFlow2 owner = (MutableStateFlow2) slot;
        this.slot.set(null);
        return flowinternal.Continuations.EMPTY;
    }
}
