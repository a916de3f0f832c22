/*
 * Exposes a SharedEventFlow through the ReplayableFlow, HotFlow and FusableFlow interfaces.
 * collect forwards the collector to the wrapped source and then reports COROUTINE_SUSPENDED. fuse
 * passes this wrapper, together with the requested context, capacity and overflow policy, to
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

public final class AuthStateFlow implements ReplayableFlow, HotFlow, flowinternal.FusableFlow {
    public final SharedEventFlow source;

    public AuthStateFlow(SharedEventFlow source, Job2 settings) {
        this.source = source;
    }

    @Override
    public Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return FlowBuilders.fuseFlow(this, context, capacity, onBufferOverflow);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        this.source.collect(collector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
