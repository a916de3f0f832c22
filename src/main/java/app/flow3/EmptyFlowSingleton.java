/*
 * Implements a flow that completes immediately without emitting. collect never touches the
 * collector and returns Unit, and every caller shares the single INSTANCE.
 */
package app.flow3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmptyFlowSingleton implements Flow {
    public static final EmptyFlowSingleton INSTANCE = new EmptyFlowSingleton();

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
