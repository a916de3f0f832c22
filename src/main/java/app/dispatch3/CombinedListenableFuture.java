/*
 * Combines a list of futures into one future whose value is read as a List. The constructor gives
 * each input a listener that carries the input's position i and runs on the supplied scheduler. It
 * also sizes results to one slot per input and starts the remaining counter at the input count.
 * Callers wait on, listen to and cancel the combined holder, not the inputs. The blocking get()
 * first walks the unfinished inputs, and failFast decides whether one input's failure stops that
 * walk.
 */
package app.dispatch3;

import app.tasks.TaskRunnable;

import app.listeners.IndexedListener;

import app.runners.Scheduler;

import app.lookup.SerializerLookup;

import app.bridge3.WrappedAdapter;

import app.services.Executors;

import app.completion.FutureHolder;
import app.completion.ResultListener;

import app.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reports completion, cancellation and values from the combined holder, while cancel also reaches
 * every input future.
 */
public final class CombinedListenableFuture implements ListenableFuture {
    /**
     * When true, get() stops waiting on inputs after the first input whose get throws something
     * other than an Error or InterruptedException.
     */
    public final boolean failFast;
    public ArrayList futures;
    /**
     * Holds one slot per input, addressed by the input's position in futures.
     */
    public ArrayList results;
    public final FutureHolder combined;
    /**
     * Counts inputs not yet reported, starting at futures.size(); for three inputs it starts at 3.
     */
    public final AtomicInteger remaining;
    public ResultListener callback;


    /**
     * Keeps the caller's futures list itself rather than a copy, so results and remaining are both
     * sized from it.
     */
    public CombinedListenableFuture(ArrayList futures, boolean failFast, Scheduler scheduler) {
        this.futures = futures;
        this.results = new ArrayList(futures.size());
        this.failFast = failFast;
        this.remaining = new AtomicInteger(futures.size());
        this.combined = SerializerLookup.create(new WrappedAdapter(this));
        // Registered on the combined future, so this follow-up task runs on the main executor once
        // the combined result is set or cancelled.
        this.addListener(new TaskRunnable(this, 16), Executors.main());

        // With no inputs there is nothing to wait for, so a fresh empty copy of results is
        // delivered at once.
        if (this.futures.isEmpty()) {
            this.callback.onResult(new ArrayList(this.results));
        } else {
            // An ArrayList built with an initial capacity still has size zero, so the null fill is
            // what creates an addressable slot per position.
            for (int i = 0; i < this.futures.size(); i++) {
                this.results.add(null);
            }
            ArrayList listenableFutureArrayList = this.futures;
            for (int i = 0; i < listenableFutureArrayList.size(); i++) {
                ListenableFuture iface = (ListenableFuture) listenableFutureArrayList.get(i);
                // Each listener gets the index i and the input itself, so the input's outcome can
                // be matched to slot i whatever order the inputs finish in.
                iface.addListener(new IndexedListener(this, i, iface), scheduler);
            }
        }
    }


    /**
     * Listeners attach to the combined future, so they fire when the combined result completes,
     * not when individual inputs do.
     */
    @Override 
    public void addListener(Runnable runnable, Executor executor) {
        this.combined.future.addListener(runnable, executor);
    }

    /**
     * Cancels every input first, ignoring their return values, then cancels the holder and returns
     * only the holder's answer. A null futures list skips the input pass.
     */
    @Override 
    public boolean cancel(boolean mayInterruptIfRunning) {
        ArrayList listenableFutureArrayList = this.futures;
        if (listenableFutureArrayList != null) {
            Iterator futureIterator = listenableFutureArrayList.iterator();
            while (futureIterator.hasNext()) {
                ((ListenableFuture) futureIterator.next()).cancel(mayInterruptIfRunning);
            }
        }
        return this.combined.cancel(mayInterruptIfRunning);
    }

    @Override 
    public boolean isCancelled() {
        return this.combined.isCancelled();
    }

   
    /**
     * Waits only on the combined future and does not walk the inputs first, so failFast has no
     * effect on this overload.
     */
    @Override 
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return (List) this.combined.future.get(j, timeUnit);
    }

    @Override 
    public boolean isDone() {
        return this.combined.future.isDone();
    }

    /**
     * Blocks on each unfinished input in list order, then returns the combined value, so an
     * input's failure can surface before the combined result is read.
     */
    @Override 
    public Object get() {
        try {
            ArrayList arrayList = this.futures;
            if (arrayList != null && !isDone()) {
                Iterator it = arrayList.iterator();
                loop0:
                while (it.hasNext()) {
                    Future iface = (ListenableFuture) it.next();
                    // Errors and interrupts propagate at once. Other throwables end the whole walk
                    // when failFast is set; otherwise the loop rechecks isDone on the same input.
                    while (!iface.isDone()) {
                        try {
                            iface.get();
                        } catch (Error e) {
                            throw e;
                        } catch (InterruptedException e2) {
                            throw e2;
                        } catch (Throwable e3) {
                            if (this.failFast) {
                                break loop0;
                            }
                        }
                    }
                }
            }
            // Whatever happened with the inputs, the returned value always comes from the combined
            // future.
            return (List) this.combined.future.get();
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, checked ones such as InterruptedException
            // or ExecutionException included, even though get() declares none.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
