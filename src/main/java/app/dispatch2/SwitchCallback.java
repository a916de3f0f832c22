/*
 * Routes many unrelated callback interfaces through one class: each instance stores an integer
 * kind plus two captured objects, target and arg, and every interface method casts those two
 * objects to the types it expects. Methods serving several behaviours switch on kind, and their
 * default branch takes any kind not listed; methods without a switch assume the instance was built
 * for them. The behaviours cover camera capture-session and surface setup, GL renderer
 * initialisation, event-store paging, deletion and drop counting, Sentry callbacks, and React host
 * and Firestore completion. The kind passed at construction must match the method later invoked,
 * or the casts fail with ClassCastException.
 */
package app.dispatch2;

import app.adapters.SerializerLookup;
import app.async.AsyncResult;
import app.authprovider.AuthTokenProvider;
import app.authstate.AuthListener;
import app.authtoken.TokenListener;
import app.bridge2.CameraCaptureSession2;
import app.bridge2.CaptureSession;
import app.bridge2.DependencyContainer;
import app.bridge2.DispatchTask;
import app.bridge2.FlashController;
import app.camera.AccountType;
import app.camera.CameraSurfaceRequest;
import app.camera.ClientState;
import app.camera.EnumValuesSupplierOther;
import app.camera.ProcessorSurface;
import app.camera.SurfaceOutputInfo;
import app.camera.SurfaceRequestListener;
import app.cameraconfig.AlbumItemType;
import app.cameraconfig.AreaUnit;
import app.cameraconfig.ConfigKey;
import app.cameraconfig.JobStatus;
import app.cameraconfig.ObservedState;
import app.cameraconfig.StateObserver;
import app.cameraconfig.SurfaceHandle;
import app.capture.CaptureController;
import app.capture.CaptureSessionHolder;
import app.capture.ToggleId;
import app.completer.Completer;
import app.completer.KeyframeCompanion;
import app.completer.ResultCompleter;
import app.components.ComponentDefinition;
import app.components.InstanceFactory;
import app.core.TaggedWrapper;
import app.deferred.LazyProvider;
import app.deferred.ProviderCallback;
import app.devsupport.ComposableRenderer;
import app.effects.EffectsPipeline;
import app.eventstore.AuthErrorMapper;
import app.eventstore.EncoderCallback;
import app.eventstore.EventRepository;
import app.eventstore.HealthMetricsStore;
import app.eventstore.SqlEventRepository;
import app.eventstore.StoredEvent;
import app.executors.MainExecutors;
import app.futures.AsyncTransform;
import app.futures.ContactInfo;
import app.futures.FailedResult;
import app.gl.GlChecks;
import app.gl.InputFormat;
import app.health.DropReason;
import app.logging.BitmapConverter;
import app.observers.StateSnapshot;
import app.misato.actions.ActionState;
import app.priority.EventPriority;
import app.render.CaptureRequestTask;
import app.render.GlRenderer;
import app.render.RenderPipeline;
import app.runnables.ScopeRunnable;
import app.scheduling.EventUploader;
import app.scheduling.TimedCallback;
import app.support.AmplitudeStorage;
import app.support.RecordBuilder;
import app.synchronization.GuardedSection;
import app.tasks.TaskAction;
import app.transport.EventContext;
import app.transport.EventRecord;

import ai.misato.react.NativeFirestoreModule;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.os.Trace;

import com.facebook.react.bridge.Promise;
import com.facebook.react.runtime.ReactHostImpl;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import io.sentry.A0;
import io.sentry.G2_2;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.j0_2;
import io.sentry.r1_2;
import io.sentry.u0_2;
import io.sentry.u1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

// Shared callback whose behaviour is selected by kind; target and arg hold the captured values.
@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class SwitchCallback implements InstanceFactory, GuardedSection, EncoderCallback, ProviderCallback, AsyncTransform, KeyframeCompanion, StateObserver, OnCompleteListener, SurfaceRequestListener, ComposableRenderer, u0_2, r1_2, u1_2
{
    // Selects the behaviour; the two pipeline constructors fix it at 19 and 20, the values
    // initAsync switches on for GL renderer initialisation.
    public final int kind;
    // Primary captured object (controller, pipeline, store, session or name) and, below, the
    // secondary one; their real types depend entirely on kind.
    public final Object target;
    public final Object arg;

    // No check is made that kind matches a listed case, so an unlisted value falls into each
    // switching method's default branch.
    public SwitchCallback(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    // Kind 19 sends initAsync to its RenderPipeline branch.
    public SwitchCallback(final RenderPipeline pipeline, final AccountType config) {
        this.kind = 19;
        Map map = Collections.EMPTY_MAP;
        this.target = pipeline;
        this.arg = config;
    }

    // Kind 20 is not listed in initAsync, so it reaches the default branch there, which expects an
    // EffectsPipeline.
    public SwitchCallback(final EffectsPipeline pipeline, final AccountType config) {
        this.kind = 20;
        Map map = Collections.EMPTY_MAP;
        this.target = pipeline;
        this.arg = config;
    }

    // Kinds 7, 9 and 10 are handled explicitly; every other kind is treated as a capture request
    // built from a CaptureController and a list of configs.
    @Override
    public final AsyncResult apply(final Object o) {
        switch (kind) {
            case 7: {
                final CaptureSession session = (CaptureSession)target;
                final SurfaceHandle surface = (ProcessorSurface)arg;
                // Both the session and the processor surface are closed before the future from
                // release() is returned.
                session.close();
                surface.close();
                return session.release();
            }
            case 9: {
                final FlashController controller = (FlashController)target;
                final ResultCompleter completer = (ResultCompleter)arg;
                // TimeUnit converts 3 seconds to 3000 ms, which is passed with the completer and
                // the controller's scheduler into the TimedCallback.
                final long millis = TimeUnit.SECONDS.toMillis(3L);
                final ScheduledExecutorService scheduler = controller.scheduler;
                return SerializerLookup.toFuture(new TimedCallback(completer, scheduler, millis, 3));
            }
            case 10: {
                final CameraCaptureSession2 session = (CameraCaptureSession2)target;
                final ArrayList surfaces = (ArrayList)arg;
                // The resolved surfaces arrive in o and line up by position with the requested
                // surfaces in arg; a null entry marks a surface that could not be obtained.
                final List result = (List)o;
                BitmapConverter.debug("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + result);
                final AsyncResult future;
                // The empty case is tested first, so an empty result fails with
                // IllegalArgumentException rather than the closed-surface error.
                if (result.isEmpty()) {
                    future = new FailedResult(new IllegalArgumentException("Unable to open capture session without surfaces"), 1);
                }
                else if (result.contains(null)) {
                    // indexOf(null) picks the first missing position, so results [s0, null, s2]
                    // report surfaces.get(1) as closed.
                    future = new FailedResult(new AreaUnit("Surface closed", (SurfaceHandle)surfaces.get(result.indexOf(null))), 1);
                }
                else {
                    future = ContactInfo.collect(result);
                }
                return future;
            }
            default: {
                final CaptureController controller = (CaptureController)target;
                final ArrayList configs = (ArrayList)arg;
                final CaptureSessionHolder holder = controller.session;
                // Only the first config in the list is read, for both quality and rotation; an
                // empty list throws IndexOutOfBoundsException here.
                final JobStatus qualityOptions = ((AlbumItemType)configs.get(0)).options;
                final ConfigKey qualityKey = AlbumItemType.OPTION_QUALITY;
                // Quality defaults to 100 and rotation to 0 when retrieve throws because the
                // option is absent.
                Object quality = 100;
                try {
                    quality = qualityOptions.retrieve(qualityKey);
                }
                catch (IllegalArgumentException ex) {
                    // option not set, keep the default
                }
                // The stored option must be an Integer; requireNonNull rejects a stored null
                // explicitly before unboxing.
                final Integer qualityValue = (Integer)quality;
                Objects.requireNonNull(qualityValue);
                final int intValue = qualityValue;
                final JobStatus rotationOptions = ((AlbumItemType)configs.get(0)).options;
                final ConfigKey rotationKey = AlbumItemType.OPTION_ROTATION;
                Object rotation = 0;
                try {
                    rotation = rotationOptions.retrieve(rotationKey);
                }
                catch (IllegalArgumentException ex) {
                    // option not set, keep the default
                }
                final Integer rotationValue = (Integer)rotation;
                Objects.requireNonNull(rotationValue);
                final int intValue2 = rotationValue;
                // A null reference from the holder's delegate means no pipeline is available yet.
                final AmplitudeStorage pipelineRef = ((ToggleId)holder.delegate).pipeline;
                AsyncResult d;
                if (pipelineRef != null) {
                    final RenderPipeline pipeline = (RenderPipeline)pipelineRef.value;
                    // The task receives quality and rotation, for example 100 and 0 when neither
                    // option is set, and the resulting future is wrapped by protect.
                    d = ContactInfo.protect(SerializerLookup.toFuture(new CaptureRequestTask(pipeline, intValue, intValue2)));
                }
                else {
                    // Failure is reported as a failed future rather than a thrown exception, so
                    // callers see it through the returned result.
                    d = new FailedResult(new Exception("Failed to take picture: pipeline is not ready."), 1);
                }
                return d;
            }
        }
    }

    // Loads the next page of events and attaches their metadata rows.
    @Override
    public final Object applyEvents(final Object o) {
        // Fills one page up to pageSize: first from the context's own priority, then from each
        // other priority in enum order, asking each for the remaining slots only.
        final SqlEventRepository store = (SqlEventRepository)target;
        final EventContext context = (EventContext)arg;
        final SQLiteDatabase database = (SQLiteDatabase)o;
        ArrayList n = store.loadEvents(database, context, store.config.pageSize);
        for (final EventPriority priority : EventPriority.values()) {
            if (priority != context.priority) {
                // Remaining capacity, e.g. pageSize 50 with 30 already loaded asks the next
                // priority for 20; reaching zero stops the loop.
                final int n2 = store.config.pageSize - n.size();
                if (n2 <= 0) {
                    break;
                }
                n.addAll(store.loadEvents(database, context.withPriority(priority), n2));
            }
        }
        final HashMap hashMap = new HashMap();
        // Builds the id filter from the loaded events, e.g. ids 4, 7 and 9 give "event_id IN
        // (4,7,9)"; a comma follows every id but the last.
        final StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < n.size(); ++i) {
            sb.append(((StoredEvent)n.get(i)).id);
            if (i < n.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // Columns are read by index below, so their order here (event_id, name, value) must match.
        final Cursor query = database.query("event_metadata", new String[] { "event_id", "name", "value" }, sb.toString(), (String[])null, (String)null, (String)null, (String)null);
        try {
            while (query.moveToNext()) {
                final long long1 = query.getLong(0);
                Set set;
                // Groups metadata rows by event id, creating the set on the first row seen for
                // that id.
                if ((set = (Set)hashMap.get(long1)) == null) {
                    set = new HashSet();
                    hashMap.put(long1, set);
                }
                set.add((Object)new AuthErrorMapper(query.getString(1), query.getString(2)));
            }
        }
        finally {
            // The cursor is closed in finally so it is released even if reading a row throws.
            query.close();
        }
        // Events that have metadata are rebuilt with every pair added and replaced in place
        // through the iterator, keeping list order, id and context; events without rows are left
        // untouched.
        final ListIterator listIterator = n.listIterator();
        while (listIterator.hasNext()) {
            final StoredEvent event = (StoredEvent)listIterator.next();
            final long id = event.id;
            if (hashMap.containsKey(id)) {
                final RecordBuilder builder = event.record.toBuilder();
                for (final AuthErrorMapper metadata : (Set<AuthErrorMapper>)hashMap.get(id)) {
                    builder.addMetadata(metadata.name, metadata.value);
                }
                final EventContext eventContext = event.context;
                final EventRecord record = builder.build();
                listIterator.set(new StoredEvent(id, eventContext, record));
            }
        }
        return n;
    }

    @Override
    public final Object compute() {
        // Kind 2 deletes events by id; any other kind records dropped-event counts.
        switch (kind) {
            case 2: {
                final EventUploader uploader = (EventUploader)target;
                final Iterable eventIds = (Iterable)arg;
                final SqlEventRepository store = (SqlEventRepository)((EventRepository)uploader.eventStore);
                // An empty id iterable skips the DELETE entirely, so no statement is compiled.
                if (eventIds.iterator().hasNext()) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append("DELETE FROM events WHERE _id in ");
                    sb.append(SqlEventRepository.toIdList(eventIds));
                    store.getDatabase().compileStatement(sb.toString()).execute();
                }
                return null;
            }
            default: {
                final EventUploader uploader = (EventUploader)target;
                // arg maps a string key to an Integer count; each entry is recorded as a drop
                // under DropReason.INVALID_PAYLOD, with the count widened to long.
                for (final Map.Entry entry : (Set<Map.Entry>)((HashMap)arg).entrySet()) {
                    final HealthMetricsStore healthStore = (HealthMetricsStore)uploader.healthStore;
                    final long count = ((Integer)entry.getValue()).intValue();
                    final String key = (String)entry.getKey();
                    ((SqlEventRepository)healthStore).recordDrop(count, DropReason.INVALID_PAYLOD, key);
                }
                return null;
            }
        }
    }

    // Reads the next value as the first type the underlying reader accepts.
    @Override
    public final Object b() {
        final A0 a0 = (A0)arg;
        Object value = a0;
        try {
            return ((io.sentry.vendor.gson.stream.a_2)a0.b).F();
        }
        catch (Exception ex) {
            try {
                value = ((io.sentry.vendor.gson.stream.a_2)a0.b).D();
            }
            catch (Exception ex2) {
                value = ((io.sentry.vendor.gson.stream.a_2)a0.b).I();
            }
            return value;
        }
    }

    // Resolves the token provider from the lazy provider, then registers a TokenListener that
    // pairs the captured executor with the captured listener.
    @Override
    public final void onAuthReady(final LazyProvider provider) {
        final ExecutorService executor = (ExecutorService)target;
        final AuthListener listener = (AuthListener)arg;
        final AuthTokenProvider tokenProvider = (AuthTokenProvider)provider.get();
        final TokenListener tokenListener = new TokenListener(executor, listener);
        ((FirebaseAuth)tokenProvider).a(tokenListener);
    }

    @Override
    public final void d(final j0_2 span) {
        // Both branches act the same way: o() is called on the captured scope only when the
        // incoming span is the identical instance held in target; kind 24 merely types target
        // differently.
        switch (kind) {
            case 24: {
                final G2_2 tracer = (G2_2)target;
                final io.sentry.Y_2 scope = (io.sentry.Y_2)arg;
                if (span == tracer) {
                    scope.o();
                }
                break;
            }
            default: {
                final j0_2 expected = (j0_2)target;
                final io.sentry.Y_2 scope = (io.sentry.Y_2)arg;
                if (span == expected) {
                    scope.o();
                }
                break;
            }
        }
    }

    // Logs the result through the host's logger before passing it to the wrapper.
    public final void onMetroRunningResult(final boolean b) {
        final ReactHostImpl reactHostImpl = (ReactHostImpl)target;
        final TaggedWrapper taggedWrapper = (TaggedWrapper)arg;
        reactHostImpl.p.d("isMetroRunning()", "Async result = " + b);
        taggedWrapper.setResult(b);
    }

    // target supplies the trace section name; endSection runs in finally so the section is closed
    // even when the factory throws.
    @Override
    public final Object traceRequest(final DependencyContainer container) {
        final String s = (String)target;
        final ComponentDefinition component = (ComponentDefinition)arg;
        try {
            Trace.beginSection(s);
            return component.factory.traceRequest(container);
        }
        finally {
            Trace.endSection();
        }
    }

    // YUV input is chosen only when the request's dynamic range is HDR and the output supports
    // YUV; an HDR request on output without YUV support uses DEFAULT.
    @Override
    public final void updateRenderMode(final SurfaceOutputInfo info) {
        final RenderPipeline pipeline = (RenderPipeline)target;
        final CameraSurfaceRequest request = (CameraSurfaceRequest)arg;
        final InputFormat format;
        if (request.dynamicRange.isHdr() && info.yuvSupported) {
            format = InputFormat.YUV;
        }
        else {
            format = InputFormat.DEFAULT;
        }
        final GlRenderer renderer = pipeline.renderer;
        // The renderer must already be initialised and this must run on its GL thread before its
        // state is touched.
        GlChecks.checkState((AtomicBoolean)renderer.initialized, true);
        GlChecks.checkThread((Thread)renderer.glThread);
        // The program is reapplied only when the format actually changes, so repeated calls with
        // the same format do no GL work.
        if ((InputFormat)renderer.inputFormat != format) {
            renderer.inputFormat = format;
            renderer.applyProgram(renderer.program);
        }
    }

    // Each branch hands the completer to work scheduled on another executor or stores it, and
    // returns a string label for the operation.
    @Override
    public final Object initAsync(final Completer completer) {
        switch (kind) {
            case 8: {
                final FlashController controller = (FlashController)target;
                final AtomicReference atomicReference = (AtomicReference)arg;
                MainExecutors.mainThread().execute(new DispatchTask(controller, atomicReference, completer, 1));
                return "OnScreenFlashStart";
            }
            case 13: {
                final ClientState clientState = (ClientState)target;
                final Context context = (Context)arg;
                final Executor executor = clientState.executor;
                // The timestamp is taken before the task is queued and passed into it together
                // with the completer.
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                executor.execute(new EnumValuesSupplierOther(clientState, context, executor, 1, completer, elapsedRealtime));
                return "CameraX initInternal";
            }
            case 15: {
                final CameraSurfaceRequest request = (CameraSurfaceRequest)target;
                ((AtomicReference)arg).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            }
            case 19: {
                final RenderPipeline pipeline = (RenderPipeline)target;
                final AccountType config = (AccountType)arg;
                Map map = Collections.EMPTY_MAP;
                // Kind 19 and the default branch differ only in pipeline type; both run the
                // DispatchTask on the pipeline's GL thread with TaskAction(2).
                pipeline.runOnGlThread(new DispatchTask(pipeline, config, completer), new TaskAction(2));
                return "Init GlRenderer";
            }
            default: {
                final EffectsPipeline pipeline = (EffectsPipeline)target;
                final AccountType config = (AccountType)arg;
                Map map = Collections.EMPTY_MAP;
                pipeline.runOnGlThread(new DispatchTask(pipeline, config, completer), new TaskAction(2));
                return "Init GlRenderer";
            }
        }
    }

    @Override
    public final void i(final io.sentry.Y_2 scope) {
        // Kind 26 queues an ActivityLifecycleIntegration runnable and the default branch a
        // ScopeRunnable; both pass J a runnable holding the scope and the captured span.
        switch (kind) {
            case 26: {
                final ActivityLifecycleIntegration integration = (ActivityLifecycleIntegration)target;
                final j0_2 span = (j0_2)arg;
                scope.J(new io.sentry.android.core.e_2(integration, scope, span));
                break;
            }
            default: {
                final io.sentry.android.core.internal.gestures.g_2 gestureListener = (io.sentry.android.core.internal.gestures.g_2)target;
                final j0_2 span = (j0_2)arg;
                scope.J(new ScopeRunnable(gestureListener, scope, span, 10));
                break;
            }
        }
    }

    @Override
    public final void onEventResult(final ObservedState state) {
        // The incoming state is ignored: the captured snapshot (kind 14) or action state (default)
        // is forwarded to the captured observer instead.
        switch (kind) {
            case 14: {
                final StateSnapshot snapshot = (StateSnapshot)target;
                final StateObserver observer = (StateObserver)arg;
                observer.onEventResult(snapshot);
                break;
            }
            default: {
                final ActionState actionState = (ActionState)target;
                final StateObserver observer = (StateObserver)arg;
                observer.onEventResult(actionState);
                break;
            }
        }
    }

    // Forwards the completed task, together with the captured promise and module, to the module's
    // static completion handler.
    @Override
    public final void onComplete(final Task task) {
        NativeFirestoreModule.onGetDocsComplete((Promise)target, (NativeFirestoreModule)arg, task);
    }
}
