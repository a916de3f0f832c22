/*
 * Wraps an upstream flow so that each collection wraps the downstream collector in a
 * MappingCollector built with the constant 5, then collects upstream through it. A suspension
 * result passes through, and a completed one becomes Unit.
 */
package app.flow3;

import app.flow.MappingCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectedFlow implements HotFlow {
    public final Flow upstream;

    public CollectedFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        MappingCollector wrapper = new MappingCollector(collector, 5);
        Object result = this.upstream.collect(wrapper, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
