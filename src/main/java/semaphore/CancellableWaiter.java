/*
 * Adapts a Waiter into a CancellableContinuation for MutexImpl, forwarding cancellation, context
 * and completion straight to the waiter. resume always clears the mutex owner before resuming.
 * tryResume clears it only when the waiter returns a non-null token. Both replace the supplied
 * onCancellation with a new UnlockOnCancellation tied to this mutex and waiter.
 */
package semaphore;

import coroutines.CancelListener;
import coroutines.CancellableContinuation;
import app.background.tasks.Waiter;

import internal.Segment;
import internal.Symbol;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class CancellableWaiter implements CancelListener, CancellableContinuation {
    public final MutexImpl mutex;

    public final Waiter continuation;

    public CancellableWaiter(final MutexImpl mutex, final Waiter continuation) {
        this.mutex = mutex;
        this.continuation = continuation;
    }

    @Override
    public final void onCancel(Segment seg, int index) {
        continuation.onCancel(seg, index);
    }

    @Override
    public final Symbol tryResume(final Object value, final Function1 onCancellation) {
        Unit unit = (Unit) value;
        Symbol resToken = continuation.tryResume(unit, new UnlockOnCancellation(this.mutex, this, 1));
        // A null token means the waiter did not accept the resume, so the owner field keeps its
        // current value.
        if (resToken != null) {
            MutexImpl.ownerUpdater.set(this.mutex, null);
        }
        return resToken;
    }

    @Override
    public final CoroutineContext getContext() {
        return continuation.context;
    }

    @Override
    public final void resume(final Object value, final Function1 onCancellation) {
        Unit unit = (Unit) value;
        // Unlike tryResume, the owner is reset unconditionally, and before the continuation is
        // resumed.
        MutexImpl.ownerUpdater.set(this.mutex, null);
        continuation.resume(unit, new UnlockOnCancellation(this.mutex, this, 0));
    }

    @Override
    public final boolean cancel(final Throwable cause) {
        return continuation.cancel(cause);
    }

    @Override
    public final void completeResume(Object token) {
        continuation.completeResume(token);
    }

    @Override
    public final void resumeWith(final Object result) {
        continuation.resumeWith(result);
    }
}
