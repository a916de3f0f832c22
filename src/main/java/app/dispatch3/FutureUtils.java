/*
 * Static helpers for futures: reading a finished value without being cut short by interrupts,
 * wrapping constant values, and wiring a source future to a callback or a transformed future.
 * getDoneValue checks the done flag and then reads through getUninterruptibly. The wiring helpers
 * register a PendingTask, or the TransformedFuture itself, as a listener on the source, so the
 * follow-up work runs on the given executor after the source completes.
 */
package app.dispatch3;

import app.tasks.TaskRunnable;

import app.forwarding.Completer;

import app.checks.Preconditions;

import app.lookup.SerializerLookup;

import app.services.Executors;

import app.completion.Registration;
import app.completion.ResultListener;

import app.concurrent.ListenableFuture;

import app.runners.Scheduler;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class FutureUtils {

    public static Object getDoneValue(Future future) throws ExecutionException {
        // The done flag is passed to the check, so the read below is meant to return without
        // blocking.
        Preconditions.check("Future was expected to be done, " + future, future.isDone());
        return getUninterruptibly(future);
    }


    /**
     * Retries get after each InterruptedException and sets the thread's interrupt flag again
     * before returning or throwing, so an interrupt is deferred rather than lost.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            try {
                Object obj = future.get();
                if (!interrupted) {
                    return obj;
                }
                Thread.currentThread().interrupt();
                return obj;
            } catch (InterruptedException e) {
                // Remember the interrupt and keep waiting; the flag is restored once get finishes
                // either way.
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                // ExecutionException, CancellationException and any other throwable pass through
                // unchanged, after the interrupt flag is restored.
                throw th;
            }
        }
    }

    public static ImmediateFuture immediateFuture(Object obj) {
        // A null value maps to the shared EMPTY instance instead of a new object.
        if (obj == null) {
            return ImmediateFuture.EMPTY;
        }
        return new ImmediateFuture(obj, 0);
    }

    public static ListenableFuture nonInterruptible(ListenableFuture listenableFuture) {
        // An already-done future is returned as is, with no wrapper.
        return listenableFuture.isDone() ? listenableFuture : SerializerLookup.create(new CompleterFuture(listenableFuture, 1));
    }

    /**
     * A kind-0 PendingTask on the scheduler reads the finished source and reports success or
     * failure to a Completer around resultListener. When z is set and the listener has a
     * registration, a TaskRunnable for the source is also added to that registration on the main
     * executor.
     */
    public static void propagateCompletion(boolean z, ListenableFuture listenableFuture, ResultListener resultListener, Scheduler scheduler) {
        TaskRunnable task;
        // The getClass calls act as null checks, so a null argument throws NullPointerException
        // before any listener is registered.
        listenableFuture.getClass();
        resultListener.getClass();
        scheduler.getClass();


        Completer completer = new Completer(resultListener, 4);
        listenableFuture.addListener(new PendingTask(0, listenableFuture, completer), scheduler);
        if (z) {
            task = new TaskRunnable(listenableFuture, 15);
            Scheduler executors = Executors.main();
            Registration registration = resultListener.registration;
            if (registration != null) {
                registration.addListener(task, executors);

                return;
            }
        }
    }

    public static TransformedFuture transformFuture(ListenableFuture listenableFuture, ResultFunction resultFunction, Executor executor) {
        // The returned TransformedFuture is also the listener on the source, so it runs on
        // executor once the source completes.
        TransformedFuture transformedFuture = new TransformedFuture(resultFunction, listenableFuture);
        listenableFuture.addListener(transformedFuture, executor);
        return transformedFuture;
    }

}
