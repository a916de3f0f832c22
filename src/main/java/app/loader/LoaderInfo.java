/*
 * Binds one ItemListState to a lifecycle-aware base class E_2. The constructor claims the state by
 * becoming its owner. The g override restarts loading, h marks the state inactive, and the i
 * override drops the pending observer and value after the base class handles the observer.
 * redeliver uses that pending pair to attach the observer again.
 */
package app.loader;

import app.holder.TypedHolder;

import app.core.ItemListState;

import app.loading.LoadTask;

import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.u_2;

import tasks.TaskAwaiter;

public final class LoaderInfo extends E_2 {
    public final ItemListState listener;
    public TypedHolder pendingObserver;
    public Object pendingValue;

    public LoaderInfo(ItemListState state) {
        this.listener = state;
        // A state takes only one LoaderInfo; building a second on the same state throws, and the
        // first owner stays in place.
        if (state.owner != null) {
            throw new IllegalStateException("There is already a listener registered");
        }
        state.owner = this;
    }

    @Override // androidx.lifecycle.E_2
    public final void g() {
        ItemListState state = this.listener;
        state.active = true;
        state.released = false;
        state.stopped = false;
        // Leftover permits are drained and the state reset before a fresh LoadTask is installed
        // and run, so each g call starts from clean flags and an empty semaphore.
        state.semaphore.drainPermits();
        state.reset();
        state.task = new LoadTask(state);
        state.executePendingTask();
    }

    @Override // androidx.lifecycle.E_2
    public final void h() {
        ItemListState state = this.listener;
        state.active = false;
    }

    @Override // androidx.lifecycle.E_2
    public final void i(F_2 observer) {
        super.i(observer);
        // Clearing both fields makes redeliver do nothing until a value and an observer are set
        // again.
        this.pendingValue = null;
        this.pendingObserver = null;
    }

    // Re-subscribes the pending observer with its owner.
    public final void redeliver() {
        Object value = this.pendingValue;
        TypedHolder observer = this.pendingObserver;
        // Both halves are needed; if either is null, nothing happens.
        if (value == null || observer == null) {
            return;
        }
        // Calls the base i directly, skipping this class's override, so the pending pair is not
        // cleared before it is passed to e.
        super.i(observer);
        e((u_2) value, observer);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Output looks like LoaderInfo{1b6d3586 #0 : <listener>}} with the identity hash in hex.
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #0 : ");
        TaskAwaiter.appendItem(sb, this.listener);
        sb.append("}}");
        return sb.toString();
    }

}
