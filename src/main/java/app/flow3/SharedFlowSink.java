/*
 * Combines ReplayableFlow with FlowCollector and adds slot access, reset, and tryEmit. tryEmit
 * reports success as a boolean without taking a Continuation.
 */
package app.flow3;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public interface SharedFlowSink extends ReplayableFlow, FlowCollector {
    @Override
    Object emit(Object value, Continuation continuation);

    flowinternal.SubscriptionSlots getSlots();

    void reset();

    boolean tryEmit(Object value);
}
