/*
 * Sharing strategy parameterized by a non-negative stop timeout in milliseconds. share applies
 * collectWhileSubscribed to the state flow with a WhileSubscribedTransform bound to this strategy.
 * It combines that result with a SessionLambda through FlowCombiner and builds the returned flow
 * from the combination. Equality and hashing depend only on the timeout, and toString mentions the
 * timeout only when it is positive.
 */
package app.flow3;

import app.dispatch.StringBuilders;
import app.flow.SessionLambda;
import app.shared.helpers.CollectionJoin;

import flowinternal.MappedFlow;

import kotlin.collections.builders.ListBuilder;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import lists.CrashLogger;

import text.Messages;

public final class WhileSubscribedStrategy implements SharingStrategy {
    public final long stopTimeoutMillis;

    public WhileSubscribedStrategy(long stopTimeoutMillis) {
        this.stopTimeoutMillis = stopTimeoutMillis;
        // A zero timeout is accepted. A negative one, such as -5, throws IllegalArgumentException
        // with a message built by Messages.wrap around the value.
        if (stopTimeoutMillis < 0L) {
            String message = Messages.wrap("stopTimeout(", " ms) cannot be negative", stopTimeoutMillis);
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public Flow share(StateFlow stateFlow) {
        MappedFlow commands = FlowBuilders.collectWhileSubscribed(stateFlow, new WhileSubscribedTransform(this, null));
        SessionLambda filter = new SessionLambda(2, null, 2);
        return FlowBuilders.buildFlow(new FlowCombiner(commands, filter, 2));
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof WhileSubscribedStrategy) {
            long otherTimeout = ((WhileSubscribedStrategy) other).stopTimeoutMillis;
            // Two strategies are equal exactly when their timeouts match, whatever other state
            // they hold.
            if (this.stopTimeoutMillis == otherTimeout) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal timeouts give equal hashes, consistent with equals. For example, a timeout of 0
        // gives 0 * 31 + Long.hashCode(Long.MAX_VALUE), which is Integer.MIN_VALUE.
        return Long.hashCode(this.stopTimeoutMillis) * 31 + Long.hashCode(Long.MAX_VALUE);
    }

    @Override
    public String toString() {
        ListBuilder params = new ListBuilder(2);
        long timeout = this.stopTimeoutMillis;
        // Only a positive timeout adds an entry. For example, 5000 adds stopTimeout=5000ms, while
        // 0 leaves the list empty before it is joined inside the parentheses.
        if (timeout > 0L) {
            params.add("stopTimeout=" + timeout + "ms");
        }

        params = CrashLogger.build(params);
        return StringBuilders.appendAndClose(new StringBuilder("SharingStarted.WhileSubscribed("),
                CollectionJoin.joinToString(params, null, null, null, null, 63), ')');
    }
}
