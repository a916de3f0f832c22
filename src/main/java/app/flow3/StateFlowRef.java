/*
 * Read-only view of a MutableStateFlow2. getValue and collect delegate to it, and collect reports
 * COROUTINE_SUSPENDED afterwards. fuse returns this unchanged only when the capacity is 0, 1 or -2
 * and the overflow policy is DROP_OLDEST. Every other combination is handed to
 * FlowBuilders.fuseFlow.
 */
package app.flow3;

import channels.BufferOverflow;

import app.background.tasks.Job2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class StateFlowRef implements StateFlow, HotFlow, flowinternal.FusableFlow {
    public final MutableStateFlow2 state;

    public StateFlowRef(MutableStateFlow2 state, Job2 settings) {
        this.state = state;
    }

    @Override
    public Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Capacities 0, 1 and -2 with DROP_OLDEST need no extra buffering.
        if (capacity == 0) {
            // At capacity 0 the test reduces to the overflow being null or anything other than
            // DROP_OLDEST. For example, (0, SUSPEND) fuses while (0, DROP_OLDEST) returns this.
            if (onBufferOverflow == null || !((capacity != 0 && capacity != 1 && capacity != -2) || onBufferOverflow == BufferOverflow.DROP_OLDEST)) {
                return FlowBuilders.fuseFlow(this, context, capacity, onBufferOverflow);
            }
        } else if (capacity != 1 && capacity != -2) {
            // Any other capacity, such as 64, fuses whatever the overflow policy is.
            return FlowBuilders.fuseFlow(this, context, capacity, onBufferOverflow);
        } else if (onBufferOverflow != BufferOverflow.DROP_OLDEST) {
            // Capacity 1 or -2 fuses unless the overflow is DROP_OLDEST, and a null overflow also
            // fuses here.
            return FlowBuilders.fuseFlow(this, context, capacity, onBufferOverflow);
        }
        return this;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        this.state.collect(collector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public Object getValue() {
        return this.state.getValue();
    }
}
