/*
 * Runs one of many unrelated deferred actions, chosen by an integer kind, using a target object
 * and an argument object. The work ranges from finishing futures and callbacks and delivering
 * default results to holder clients, to draining a serial executor, handling capture-session
 * socket messages, dispatching UI events and notifying authentication listeners. The constructors
 * differ only in which kind they fix and which object goes into which slot. run() casts target and
 * arg to the types that kind expects, so a task built with mismatched objects fails with
 * ClassCastException when it runs.
 */
package app.dispatch3;

import app.holder.FoldersInheritedSharedContinuation;
import app.holder.HolderClient;
import app.holder.HolderResult;

import app.broadcast.BroadcastListener;

import app.background.tasks.CaptureSessionState;
import app.background.tasks.ComposerScope;
import app.background.tasks.SharedAlbumCapturesContinuation;
import app.background.tasks.Waiter;

import app.core.TaggedWrapper;

import app.network.ProjectMapper;

import app.actions.ActionHandler;
import app.misato.session.AuthUserPublisher;

import app.react.bridge.MultiRoleDelegate;

import app.request.RequestTask;

import app.holder2.PathFormatter;

import app.signals.SignalEvent;

import app.speed.CaptureSpeed;
import app.speed.SpeedQueue;

import app.drag.DragHelper;

import app.capture.CaptureSession;
import app.capture.Job;

import app.scheduling.Holder;

import app.database.DatabaseTaskSource;

import app.failures.DatabaseFailure;

import app.pipeline.PipelineContext;

import app.socket.SocketError;

import app.events.Action;

import app.release.Releaser;

import app.emitter.EventTarget;

import app.executor.SerialExecutor;

import app.attempts.Attempt;

import app.triggers.TriggerHost;
import app.triggers.TriggerRegistry;
import app.triggers.TriggerService;
import app.triggers.TriggerUri;

import app.connectivity.NetworkMonitor;
import app.connectivity.Receiver;

import app.callbacks.NetworkCallback;

import app.users.FirebaseUser;

import app.auth.AuthLog;
import app.auth.AuthStateListener;

import app.tokens.AuthToken;

import app.registry.AppRegistry;

import app.nodes.AmplitudeStorage;

import storage.CacheRecord;

import app.completion.ResultListener;

import app.concurrent.ListenableFuture;

import app.futures.FutureHelpers;

import app.views.ViewCompat;

import app.config.ClientConfig;

import android.view.View;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.fabric.events.EventEmitterWrapper;
import com.facebook.react.uimanager.D_2;
import com.facebook.react.uimanager.P_2;
import com.google.android.gms.common.internal.I_2;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Instances are posted to executors, futures or views as plain Runnables, and toString gives a
 * descriptive form for kinds 0 and 24.
 */
public final class PendingTask implements Runnable {
    /**
     * Picks the branch in run() and toString(). Kinds 0 to 28 have their own cases, and any other
     * value takes the default branch.
     */
    public final int kind;
    /**
     * Not final because kind 11 overwrites it with each polled task, so a rescheduled run resumes
     * from the right one.
     */
    public Object arg;
    public final Object target;


    public PendingTask(int i, Object arg, Object target) {
        this.kind = i;
        this.arg = arg;
        this.target = target;

    }

    /**
     * Same as the three-argument constructor but with target before arg; the flag only
     * distinguishes the signature and is not stored.
     */
    public PendingTask(int i, Object target, Object arg, boolean flag) {
        this.kind = i;
        this.target = target;
        this.arg = arg;

    }

    /**
     * Kind 29 has no case of its own, so run() takes the default branch and treats the stored
     * string as an app name.
     */
    public PendingTask(AuthLog authLog, String str) {
        this.kind = 29;
        this.target = authLog;
        I_2.e(str);
        this.arg = str;
    }

    /**
     * Kind 10 keeps settling a swipe-dismiss drag by reposting itself on the view; z is not
     * stored.
     */
    public PendingTask(SwipeDismissBehavior swipeDismissBehavior, View view,  boolean z) {
        this.kind = 10;
        this.target = swipeDismissBehavior;
        this.arg = view;
    }

    /**
     * Kind 17 reports a database operation's outcome to the task source; the database reference is
     * not stored.
     */
    public PendingTask(DatabaseTaskSource databaseTaskSource, DatabaseError databaseError, DatabaseReference databaseReference) {
        this.kind = 17;
        this.arg = databaseTaskSource;
        this.target = databaseError;
    }

    @Override
    public final void run() {
        // Counts the tasks run in one kind-11 pass.
        int count = 0;
        switch (this.kind) {
            // An ExecutionException is unwrapped to its cause when it has one, and runtime
            // exceptions and errors go to onFailure as they are. onSuccess sits outside the try,
            // so a throw from onSuccess itself is not reported as a failure.
            case 0:
                FutureCallback futureCallback2 = (FutureCallback) this.target;
                Object obj;
                try {
                    obj = FutureUtils.getDoneValue((Future) this.arg);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        futureCallback2.onFailure(e);
                    } else {
                        futureCallback2.onFailure(cause);
                    }
                    return;
                } catch (RuntimeException | Error e) {
                    futureCallback2.onFailure(e);
                    return;
                }
                futureCallback2.onSuccess(obj);
                return;

            // Runs the callable and completes the fallback task with its value. If the task was
            // already completed, setResult returns false and the IllegalStateException thrown here
            // is also caught below and sent to clientConfig.fail. A CancellationException from the
            // call cancels the task instead.
            case 1:
                ClientConfig clientConfig = (ClientConfig) this.arg;
                RequestTask childTask = (RequestTask) clientConfig.fallbackCall;
                try {
                    if (childTask.setResult(((Callable) this.target).call())) {
                        return;
                    }
                    throw new IllegalStateException("Cannot set the result of a completed task.");

                } catch (CancellationException e) {
                    if (childTask.cancel()) {
                        return;
                    }

                    throw new IllegalStateException("Cannot cancel a completed task.");
                } catch (Exception e) {
                        clientConfig.fail(e);

                }
                return;
            // Cases 2, 4 and 6 share a pattern: log an event with code 24, a case-specific second
            // code and the shared default result, then hand that result to the waiting party.
            case 2:
                HolderClient client = (HolderClient) this.arg;
                TaggedWrapper wrapper = (TaggedWrapper) this.target;
                HolderResult result = FoldersInheritedSharedContinuation.DEFAULT_RESULT;
                client.logEvent(24, 9, result);
                wrapper.onResponse(result, zzco.zzl());
                return;
            // If the future is still running, it is cancelled with interruption and the optional
            // onTimeout runnable runs. A future that is already done or cancelled is left alone,
            // and onTimeout does not run.
            case 3:
                Future future = (Future) this.arg;
                if (!future.isDone() && !future.isCancelled()) {
                    Runnable onTimeout = (Runnable) this.target;
                    future.cancel(true);
                    zze.zzl("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
                return;
            case 4:
                HolderClient holderClient = (HolderClient) this.arg;
                MultiRoleDelegate delegate = (MultiRoleDelegate) this.target;
                HolderResult defaultResult = FoldersInheritedSharedContinuation.DEFAULT_RESULT;
                holderClient.logEvent(24, 7, defaultResult);
                delegate.postMessage(defaultResult, new ArrayList());
                return;
            // Forwards the result to the broadcaster's listener with a null second argument; with
            // no listener set, the result is not delivered.
            case 5:
                HolderClient broadcastClient = (HolderClient) this.arg;
                HolderResult holderResult = (HolderResult) this.target;

                if (broadcastClient.broadcaster.listener != null) {
                    ((BroadcastListener) broadcastClient.broadcaster.listener).onEvent(holderResult, null);
                    return;
                } else {
                    zze.zzl("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            case 6:
                HolderClient reportingClient = (HolderClient) this.arg;
                ClientConfig config = (ClientConfig) this.target;
                HolderResult errorResult = FoldersInheritedSharedContinuation.DEFAULT_RESULT;
                reportingClient.logEvent(24, 3, errorResult);
                config.deliver(errorResult);
                return;
            // Cases 7 and 8 both release a waiter with Unit, but the slots are swapped: in 7 the
            // waiter is target, in 8 it is arg.
            case 7:
                ((Waiter) this.target).release((ComposerScope) this.arg, Unit.INSTANCE);
                return;
            case 8:
                ((Waiter) this.arg).release((SignalEvent) this.target, Unit.INSTANCE);
                return;
            // put can block on a full queue; an interrupt while waiting restores the thread's flag
            // and the sample is not queued.
            case 9:
                try {
                    ((SpeedQueue) this.target).queue.put((CaptureSpeed) this.arg);
                    return;
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            // While the drag helper still has settling to do, the task posts itself for the next
            // animation frame. It stops when continueSettling returns false or the helper is null.
            case 10:
                DragHelper dragHelper = ((SwipeDismissBehavior) this.target).a;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    WeakHashMap viewMap = ViewCompat.viewMap;
                    ((View) this.arg).postOnAnimation(this);
                }
                return;
            // Runs the current task, polls the next one and stops as soon as the queue is empty. A
            // throwing task is reported and does not stop the drain. Once count reaches 16 and
            // shouldContinue returns true, the loop exits and the task is scheduled again. For
            // example, with 20 queued tasks, tasks 1 to 16 run in this pass and the next pass
            // starts with task 17.
            case 11:
                CaptureSessionState state = ((SerialExecutor) this.target).state;
                Runnable runnable = (Runnable) this.arg;
                // After 16 tasks, hand the rest back to the dispatcher when it asks for it.
                do {
                    try {
                        runnable.run();
                    } catch (Throwable th) {
                        SharedAlbumCapturesContinuation.reportUncaught(EmptyCoroutineContext.INSTANCE, th);
                    }
                    runnable = ((SerialExecutor) this.target).poll();
                    if (runnable == null) {
                        return;
                    }
                    // Saved before the yield check, so a rescheduled run starts with this task,
                    // which has not run yet.
                    this.arg = runnable;
                    count++;
                } while (!(count >= 16 && state.shouldContinue((SerialExecutor) this.target)));
                state.schedule((SerialExecutor) this.target, this);
                return;
            case 12:
                // Throws when run, with arg as the message and target as the cause.
                throw new RuntimeException((String) this.arg, (Throwable) this.target);
            case 13:
                ((app.selection.Handler) this.arg).handle((app.selection.Event) this.target, Unit.INSTANCE);
                return;
            // A pending value sends the message straight to startUrl. Otherwise a message longer
            // than 6 characters sets index 1 and is started as text, and a shorter one is parsed
            // as an integer. For example, "3" sets index 3 and starts nothing, "0" changes
            // nothing, "abc" sets index 1 and starts "abc", and "hello world" sets index 1 and
            // starts it. A stopped session ignores the message.
            case 14:
                String message = (String) this.arg;
                CaptureSession capture = (CaptureSession) ((PipelineContext) this.target).session;
                String text = null;
                if (!capture.stopped) {
                    capture.prepare();
                    if (capture.pending != null) {
                        capture.startUrl(message);
                        return;
                    }
                    if (message.length() > 6) {
                        capture.setIndex(1);
                        text = message;
                    } else {
                        try {
                            int parseInt = Integer.parseInt(message);
                            if (parseInt > 0) {
                                capture.setIndex(parseInt);
                            }
                        } catch (NumberFormatException e) {
                            capture.setIndex(1);
                            text = message;
                        }
                    }
                    if (text != null) {
                        capture.startUrl(text);
                        return;
                    }
                    return;
                }
                return;
            // Logs a general WebSocket error, or an EOF note when the cause is an EOFException,
            // and finishes the session in both cases.
            case 15:
                Throwable socketError = (SocketError) this.arg;
                CaptureSession session = (CaptureSession) ((PipelineContext) this.target).session;
                if (socketError.getCause() == null || !(socketError.getCause() instanceof EOFException)) {
                    session.logger.log("WebSocket error.", socketError);
                } else {
                    session.logger.log("WebSocket reached EOF.", null);
                }
                CaptureSession.finish((CaptureSession) ((PipelineContext) this.target).session);
                return;
            // The holder's pending slot is cleared before the job runs, so it is already empty
            // while the job executes.
            case 16:
                ((Holder) this.target).pending = null;
                ((Job) this.arg).run();
                return;
            // A non-null error fails the task source with a DatabaseFailure built from the error;
            // otherwise the source completes with a null result.
            case 17:
                DatabaseTaskSource databaseTaskSource = (DatabaseTaskSource) this.arg;
                DatabaseError databaseError = (DatabaseError) this.target;
                TaskCompletionSource taskCompletionSource = databaseTaskSource.source;
                if (databaseError != null) {
                    taskCompletionSource.setException(new DatabaseFailure("Firebase Database error: " + databaseError.b));
                    return;
                }
                taskCompletionSource.setResult(null);
                return;
            // Executes each action in list order, with an optional log line before each when the
            // logger's check passes.
            case 18:
                ActionHandler handler = (ActionHandler) this.target;
                Iterator it = ((ArrayList) this.arg).iterator();
                while (it.hasNext()) {
                    Action action = (Action) it.next();
                    if (((com.facebook.react.devsupport.G_2) handler.logger).F()) {
                        ((com.facebook.react.devsupport.G_2) handler.logger).k("Raising " + action.toString(), null);
                    }
                    action.execute();
                }
                return;
            // The release sits in finally, so it happens even when the task throws.
            case 19:
                Releaser releaser = (Releaser) this.target;
                try {
                    ((Runnable) this.arg).run();
                } finally {
                    releaser.release();
                }
                return;
            case 20:
                ((app.delivery.Dispatcher) this.arg).dispatch((app.delivery.Event) this.target);
                return;
            // A successful source value goes to the result listener, a cancelled source cancels
            // the transformed future without interruption, and an ExecutionException's cause goes
            // to onError. A null listener drops the outcome, and pendingFunction is cleared in
            // finally on every path.
            case 21:
                try {
                    TransformedFuture transformedFuture = (TransformedFuture) this.target;
                    Object value = FutureUtils.getUninterruptibly((ListenableFuture) this.arg);
                    ResultListener listener = transformedFuture.resultListener;
                    if (listener != null) {
                        listener.onResult(value);
                    }
                } catch (CancellationException e) {
                    ((TransformedFuture) this.target).cancel(false);
                } catch (ExecutionException e) {
                    TransformedFuture transformedFuture = (TransformedFuture) this.target;
                    Throwable cause = e.getCause();
                    ResultListener listener = transformedFuture.resultListener;
                    if (listener != null) {
                        listener.onError(cause);
                    }
                } finally {
                    ((TransformedFuture) this.target).pendingFunction = null;
                }
                return;
            // With an emitter attached, unique events go through dispatchUnique and others through
            // keyed dispatch. Without an emitter, the event is appended to a lazily created
            // pending list.
            case 22:
                app.emitter.Event event = (app.emitter.Event) this.target;
                EventTarget eventTarget = (EventTarget) this.arg;
                EventEmitterWrapper emitter = eventTarget.emitter;
                if (emitter != null) {
                    WritableMap params = event.params;
                    String eventName = event.eventName;
                    if (event.unique) {
                        emitter.dispatchUnique(eventName, params);
                        return;
                    } else {
                        emitter.dispatch(eventName, params, event.key);
                        return;
                    }
                } else {
                    if (eventTarget.pending == null) {
                        eventTarget.pending = new LinkedList();
                    }
                    eventTarget.pending.add(event);
                    return;
                }
            case 23:
                com.facebook.react.uimanager.I_2 nodeRegistry = ((P_2) this.target).d;
                D_2 node = (D_2) this.arg;
                nodeRegistry.c.c();
                int tag = node.a;
                nodeRegistry.a.put(tag, node);
                nodeRegistry.b.put(tag, true);
                return;
            // A failed future fails the attempt with the unwrapped cause or the thrown exception,
            // and nothing else happens. On success the service is prepared and the attempt
            // completed. The service is then marked not connected with state 1, the trigger
            // registry attached, a success line logged with the trigger URI, and onRegistered
            // called, in that order.
            case 24:
                Attempt attempt = (Attempt) this.target;
                try {
                    FutureHelpers.getDone((ListenableFuture) this.arg);
                } catch (ExecutionException e2) {
                    attempt.fail(e2.getCause());
                    return;
                } catch (RuntimeException | Error e3) {
                    attempt.fail(e3);
                    return;
                }
                TriggerService service = ((TriggerService) attempt.service);
                service.prepare();
                attempt.complete();
                service.connected = false;
                service.state = 1;
                TriggerRegistry triggerRegistry = ((TriggerHost) service.host).triggers;
                TriggerHost.attach(triggerRegistry);
                triggerRegistry.logger.info(((TriggerUri) attempt.trigger).uri, "Successfully registered trigger URI");
                service.onRegistered();
                return;
            // Cases 25 and 26 undo a network monitor's registrations: 25 removes a network
            // callback from its manager, and 26 removes a receiver from its context.
            case 25:

                ((NetworkMonitor) target).manager.unregisterNetworkCallback(((NetworkCallback) arg));
                return;
            case 26:
                ((NetworkMonitor) target).context.unregisterReceiver((Receiver) arg);
                return;
            case 27:

                ((AuthUserPublisher) arg).publishUser((FirebaseAuth) target);
                return;
            case 28:

                // Auth-state listeners are notified with the token first, then every user
                // publisher. Both lists are CopyOnWriteArrayList, so their iterators walk a
                // snapshot and changes made during the loops do not disturb iteration.
                CopyOnWriteArrayList<AuthStateListener> copyOnWriteArrayList2  =  ((FirebaseAuth) arg).c_2;
                Iterator<AuthStateListener> iterator2 = copyOnWriteArrayList2.iterator();
                while (iterator2.hasNext() ) {
                    iterator2.next().onAuthStateChanged((AuthToken) target);
                }
                final FirebaseAuth firebaseAuth = (FirebaseAuth) arg;
                CopyOnWriteArrayList<AuthUserPublisher> copyOnWriteArrayList1 = firebaseAuth.b;
                Iterator<AuthUserPublisher> iterator = copyOnWriteArrayList1.iterator();
                while (iterator.hasNext() ) {
                    iterator.next().publishUser(firebaseAuth);
                }

                return;
            // Reached by kind 29 and any other unlisted kind. It looks up the FirebaseAuth for the
            // app name in arg and returns quietly when instance.f is null. Otherwise it obtains a
            // task from instance.g and attaches a failure listener that wraps this PendingTask.
            default:
                String appName = (String) this.arg;
                FirebaseAuth instance = FirebaseAuth.getInstance(AppRegistry.lookup(appName));
                FirebaseUser user = instance.f;
                if (user == null) {
                    return;
                }
                Task tokenTask = instance.g(user, true);
                AuthLog.logger.e("Token refreshing started");
                tokenTask.addOnFailureListener(new PathFormatter(this, 16));
                return;
        }
    }

    /**
     * Kinds 0 and 24 describe their callback or attempt, and every other kind falls back to
     * Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return PendingTask.class.getSimpleName() + "," + ((FutureCallback) this.target);
            case 24:
                // Appends a new node holding the attempt to the helper's chain before rendering,
                // so the attempt appears in the returned text.
                CacheRecord helper = ProjectMapper.simpleNameOf(this);
                Attempt attempt = (Attempt) this.target;
                AmplitudeStorage valueNode = new AmplitudeStorage(8, false);
                ((AmplitudeStorage) helper.holder).next = valueNode;
                helper.holder = valueNode;
                valueNode.attempt = attempt;
                return helper.toString();
            default:
                return super.toString();
        }
    }
}
