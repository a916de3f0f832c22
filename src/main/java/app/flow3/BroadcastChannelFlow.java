/*
 * Turns a ReceiveChannel into a flow built on ChannelFlow, which holds the context, capacity and
 * overflow settings. At capacity -3, the value the one-argument constructor sets, collect reads
 * the channel straight into the collector and produceIn returns the channel itself. Any other
 * capacity defers to the superclass, and this class's sendTo drains the channel into a sink.
 * withContext builds a new instance over the same channel with new settings, and asFlow builds one
 * with the default settings.
 */
package app.flow3;

import channels.BufferOverflow;
import channels.ReceiveChannel;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class BroadcastChannelFlow extends flowinternal.ChannelFlow {
    public final ReceiveChannel channel;
    private volatile int consumed$volatile;

    static {
        AtomicIntegerFieldUpdater.newUpdater(BroadcastChannelFlow.class, "consumed$volatile");
    }

    public BroadcastChannelFlow(ReceiveChannel channel) {
        // The defaults are an empty context, capacity -3 and SUSPEND, which is what sends collect
        // and produceIn down the direct path.
        this(channel, EmptyCoroutineContext.INSTANCE, -3, BufferOverflow.SUSPEND);
    }

    public BroadcastChannelFlow(ReceiveChannel channel, CoroutineContext callbackDispatcher, int notifyContextCapacity, BufferOverflow observerController) {
        super(callbackDispatcher, notifyContextCapacity, observerController);
        this.channel = channel;
        this.consumed$volatile = 0;
    }

    @Override
    public String describeChannel() {
        return "channel=" + this.channel;
    }

    @Override
    public Object sendTo(channels.MapRepository sink, Continuation continuation) {
        // The channel is drained through a SinkAdapter, so the sink receives elements through the
        // same emitAllFrom call that collect uses.
        Object result = FlowBuilders.emitAllFrom(new flowinternal.SinkAdapter(sink), this.channel, false, continuation);
        // The suspension marker passes through so the caller resumes later. Any completed result
        // is replaced by Unit because the flow produces no value of its own.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result;
        // At capacity -3 no extra stage is inserted: each element received from the channel is
        // emitted directly to the collector.
        if (this.capacity == -3) {
            result = FlowBuilders.emitAllFrom(collector, this.channel, false, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        result = super.collect(collector, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public flowinternal.ChannelFlow withContext(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new BroadcastChannelFlow(this.channel, context, capacity, onBufferOverflow);
    }

    @Override
    public Flow asFlow() {
        return new BroadcastChannelFlow(this.channel);
    }

    @Override
    public ReceiveChannel produceIn(CoroutineScope scope) {
        // At capacity -3 the existing channel is returned, so the caller consumes it directly
        // rather than through a new producer.
        return this.capacity == -3 ? this.channel : super.produceIn(scope);
    }
}
