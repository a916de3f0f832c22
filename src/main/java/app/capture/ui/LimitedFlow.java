/*
 * Wraps a state flow so that each collection runs through a LimitingFlowCollector built with the
 * stored limit, which passes values on to the caller's collector.
 */
package app.capture.ui;

import app.flow.MutableStateFlow2;
import app.flow.internal.LimitingFlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class LimitedFlow
implements Flow {

    public final Flow source;
    public final int limit;

    public LimitedFlow(MutableStateFlow2 mutableStateFlow2, int n) {
        this.source = mutableStateFlow2;
        this.limit = n;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object object = this.source.collect(new LimitingFlowCollector(this.limit, 1, flowCollector), continuation);
        // The suspension marker must be returned unchanged so the coroutine machinery can resume
        // later. Any other result means collection finished, so Unit is returned.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }
}
