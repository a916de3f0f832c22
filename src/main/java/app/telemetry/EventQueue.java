/*
 * Multi-role helper whose behaviour depends on the constructor that built it. Each constructor
 * stores a role tag in kind and puts role-specific objects into the untyped payload, target and
 * extra fields. Every method casts those fields to the types its role expects. Roles include
 * rate-limited telemetry reporting, measurement upload callbacks, image decoding and bitmap
 * loading, a backend request builder, an analytics wait on a latch, pointer event dispatch, and
 * unlinking cache list entries. A method only works on an instance built by the matching
 * constructor.
 */
package app.telemetry;

import app.albums.AlbumsSharedWithMeContinuation;
import app.analytics.Access;
import app.analytics.AnalyticsListener;
import app.analytics.AnalyticsLogger;
import app.background.tasks.FirebaseScopes;
import app.bitmaps.SessionManager;
import app.cache.CacheEntry;
import app.common.Throwables;
import app.compose.DispatchLambda;
import app.tasks2.BackgroundTaskLambda;
import app.crashlogs.CrashLogger;
import app.decoder.UploadCallback;
import app.holder2.PathFormatter;
import app.image.BitmapKeys;
import app.image.ComposableRenderer;
import app.image.DecodedImage;
import app.imaging2.EncodedImage;
import app.image.FixedQuality;
import app.image.StaticBitmap;
import app.imageformat.ImageFormat;
import app.imageformat.ImageFormatChecker;
import app.imageio.FormatDetector;
import app.interop.InteropState;
import app.keyvalue.KeyValueStorage;
import app.layout.LayoutCoordinates;
import app.location.SessionStore;
import app.options.BitmapOptions;
import app.pools.PathMatcher;
import app.prefs.PreferencesCache;
import app.priority.Priority;
import app.references.ResourceRef;
import app.storage.PreferenceStorage;
import app.storage.StorageScope;
import app.tasks.ServiceTask;
import app.telemetryclient.TelemetryClient;
import app.transport.BackendRequest;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import app.measurement.AppMetadata;
import app.measurement.Flags;
import app.measurement.MeasurementLog;
import app.measurement.MeasurementRuntime;
import app.measurement.MeasurementService;
import app.measurement.MeasurementStore;
import app.measurement.NetworkResponseCallback;
import app.measurement.NetworkState;
import app.measurement.QueuedBatch;
import app.measurement.ServiceClient;
import app.measurement.UploadRow;
import app.measurement.UploadScheduler;
import app.measurement.UploadStatus;
import app.measurement.UploadStatusCallback;
import app.measurement.UploadStatusUpdate;

/**
 * Calling a method on an instance built for another role fails with a ClassCastException from the
 * casts, or gets a null where an object is expected.
 */
public final class EventQueue implements UploadCallback, AnalyticsListener, Access,
        AlbumsSharedWithMeContinuation, UploadStatusCallback, NetworkResponseCallback {
   public static EventQueue primaryInstance;
   public static EventQueue secondaryInstance;
   /**
    * Role tag fixed at construction; only the int constructor and onBatchResponse branch on its
    * value.
    */
   public final int kind;
   /**
    * Role-specific slot: the last-report AtomicLong, the decoding PathFormatter, the analytics
    * CountDownLatch, the PendingState, a Priority, the MeasurementService or the cache list tail,
    * depending on the constructor.
    */
   public Object payload;
   public Object target;
   public Object extra;

   /**
    * Sends at most one telemetry invocation per window, using the AtomicLong in payload as the
    * last report time and the TelemetryClient in extra as the sender.
    */
   public synchronized void maybeReportStatus(int earliestTimestamp, int latestTimestamp, long startTimeMillis, long endTimeMillis) {
      long now = SystemClock.elapsedRealtime();
      // A value of -1 comes from the Context/MeasurementRuntime constructor and means no report
      // has been made, so the time check is skipped.
      long lastReport = ((AtomicLong) this.payload).get();
      // at most one report per 30 minutes
      if (lastReport != -1L) {
         // Example: last report at 1,000,000 ms and now at 2,700,000 ms gives a difference of
         // 1,700,000, which is not over 1,800,000, so the method returns without logging.
         if (now - lastReport <= 1800000L) {
            return;
         }
      }

      // The timestamps and start/end times go into a single MethodInvocation wrapped in
      // TelemetryData; the failure listener receives this instance and the current time.
      MethodInvocation invocation = new MethodInvocation(36301, earliestTimestamp, 0, startTimeMillis, endTimeMillis, (String) null, (String) null, 0, latestTimestamp);
      ((TelemetryClient) this.extra).log(new TelemetryData(0, Arrays.asList(new MethodInvocation[]{invocation})))
              .addOnFailureListener(new androidx.recyclerview.widget.i_2(this, 4, now));
   }

   public EventQueue(Object target, Object extra, Object payload, int kind) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
      this.payload = payload;
   }

   /**
    * Upload-response role: onBatchResponse treats extra as an ArrayList when kind is 8, and as a
    * QueuedBatch otherwise.
    */
   public EventQueue(MeasurementService service, String appId, Object batch, int kind) {
      this.kind = kind;
      this.target = appId;
      this.extra = batch;
      this.payload = service;
   }

   /**
    * Telemetry role, kind 6; the -1 start value makes the first maybeReportStatus call always
    * send.
    */
   public EventQueue(Context context, MeasurementRuntime runtime) {
      this.kind = 6;
      this.payload = new AtomicLong(-1L);
      TelemetryLoggingOptions options = new TelemetryLoggingOptions("measurement:api");
      com.google.android.gms.common.api.l_2 settings = com.google.android.gms.common.api.l_2.c;
      com.google.android.gms.common.api.i_2 api = TelemetryClient.API;
      this.extra = new TelemetryClient(context, null, api, options, settings);
      this.target = runtime;
   }

   /**
    * The kind comes from the argument: 10 stores a SparseArray in target, 12 stores a set, a map
    * and a charset, 14 leaves every slot null, and any other value stores an ArrayList in payload.
    */
   public EventQueue(int codecId) {
      this.kind = codecId;
      switch(this.kind) {
      case 10:
         this.target = new SparseArray();
         return;
      case 12:
         this.target = new LinkedHashSet();
         this.extra = new LinkedHashMap();
         this.payload = Charsets.b;

         return;
      case 14:
         return;
      default:
         this.payload = new ArrayList();
      }
   }

   /**
    * Pointer dispatch role, kind 0; the dispatch state starts as Unknown, so the first event
    * neither cancels nor consumes before a dispatch has run.
    */
   public EventQueue(PendingState stateHolder) {
      this.kind = 0;
      this.payload = stateHolder;
      this.extra = DispatchState.Unknown;
   }

   /**
    * Analytics role, kind 3; the new Object in extra serves only as the monitor that serializes
    * logEvent calls.
    */
   public EventQueue(AnalyticsLogger logger) {
      this.kind = 3;
      TimeUnit unit = TimeUnit.MILLISECONDS;
      this.extra = new Object();
      this.target = logger;
   }

   public EventQueue(Context context, LocationManager locationManager) {
      this.kind = 13;
      this.payload = new SessionStore();
      this.target = context;
      this.extra = locationManager;
   }

   /**
    * Decoding role, kind 2; the PathFormatter receives this instance, and decode and loadBitmap
    * both rely on payload and extra set here.
    */
   public EventQueue(PathMatcher matcher, SessionManager session) {
      this.kind = 2;
      this.payload = new PathFormatter(this, 19);
      this.target = matcher;
      this.extra = session;
   }

   /**
    * Preferences role, kind 4; the PreferencesCache is given this instance.
    */
   public EventQueue(KeyValueStorage storage) {
      this.kind = 4;
      this.target = storage;
      this.extra = new PreferencesCache(this, 1);
      this.payload = new PreferenceStorage();
   }

   @Override
   public DecodedImage decode(EncodedImage encodedImage, int length, ComposableRenderer qualityInfo, BitmapOptions options) {
      // Parsing must run first so imageFormat holds the parsed value and not a stale or unset one.
      encodedImage.ensureParsed();
      ImageFormat format = encodedImage.imageFormat;
      if (format != ImageFormat.UNKNOWN) {
         format = encodedImage.imageFormat;
         if (format != null) {
            return ((PathFormatter)this.payload).decodeImage(encodedImage, length, qualityInfo, options);
         }
      }

      // If there is no stream, the image is passed on with its format left unchanged.
      InputStream stream = encodedImage.getInputStream();
      if (stream != null) {
         Object formatChecker = ImageFormatChecker.instance;
         ImageFormat detected;
         try {
            // keeps the IOException handler reachable for the compiler
            if (false) {
               throw (IOException) null;
            }
            detected = FormatDetector.detect(stream);
         } catch (IOException e) {
            // If propagate returns normally, throw null raises a NullPointerException, so this
            // path never falls through with detected unset.
            Throwables.propagate(e);
            throw null;
         }
         // The detected format is written back onto the image, so a later decode of the same image
         // skips detection.
         encodedImage.imageFormat = detected;
      }

      return ((PathFormatter)this.payload).decodeImage(encodedImage, length, qualityInfo, options);
   }

   @Override
   public void onUploadComplete(int byteCount, Throwable throwable, byte[] outArray) {
      UploadScheduler scheduler = (UploadScheduler)this.target;
      scheduler.checkOnWorkerThread();
      UploadRow row = (UploadRow)this.payload;
      UploadStatus status;
      // Success requires a status of 200, 204 or 304 and no throwable; for example, a 200 with an
      // exception still counts as a failure.
      if (byteCount != 200 && byteCount != 204 && byteCount != 304 || throwable != null) {
         MeasurementLog failureLog = ((MeasurementRuntime)scheduler.runtime).log;
         MeasurementRuntime.checkInitialized(failureLog);
         failureLog.warning.logWithThreeValues("[sgtm] Upload failed for row_id. response, exception", row.rowId, byteCount, throwable);
         // The flag is a comma-separated list of codes compared as exact strings. For example,
         // with "429,503", a 503 gives BACKOFF and a 500 gives FAILURE; a list entry with a
         // leading space would never match.
         if (Arrays.asList(((String)Flags.backoffResponseCodes.get((Object)null)).split(",")).contains(String.valueOf(byteCount))) {
            status = UploadStatus.BACKOFF;
         } else {
            status = UploadStatus.FAILURE;
         }
      } else {
         MeasurementLog successLog = ((MeasurementRuntime)scheduler.runtime).log;
         MeasurementRuntime.checkInitialized(successLog);
         successLog.verbose.logWithValue(row.rowId, "[sgtm] Upload succeeded for row_id");
         status = UploadStatus.SUCCESS;
      }

      AtomicReference statusRef = (AtomicReference)this.extra;
      ServiceClient client = ((MeasurementRuntime)scheduler.runtime).serviceClient();
      long rowId = row.rowId;
      UploadStatusUpdate update = new UploadStatusUpdate(status.code, rowId, row.metadata);
      client.assertOnWorkerThread();
      client.assertInitialized();
      AppMetadata metadata = client.buildAppMetadata(true);
      // The status update is sent to the service through a ServiceTask built with app metadata;
      // this happens on the worker thread, as the asserts above require.
      client.runOnService(new ServiceTask(client, metadata, update, 21));
      MeasurementLog statusLog = ((MeasurementRuntime)scheduler.runtime).log;
      MeasurementRuntime.checkInitialized(statusLog);
      statusLog.verbose.logWithTwoValues("[sgtm] Updated status for row_id", rowId, status);
      // The status is set before notifyAll under the same monitor, so a waiter that wakes always
      // reads the new value.
      synchronized(statusRef) {
         statusRef.set(status);
         statusRef.notifyAll();
      }
   }

   /**
    * Builds the request from the backend name in target, the bytes in extra and the Priority in
    * payload; the bytes are not checked for null.
    */
   public BackendRequest build() {
      String missing = "";
      if (((String)this.target) == null) {
         missing = "" + " backendName";
      }

      String allMissing = missing;
      if (((Priority)this.payload) == null) {
         allMissing = missing + " priority";
      }

      if (allMissing.isEmpty()) {
         return new BackendRequest((String)this.target, (byte[])this.extra, (Priority)this.payload);
      } else {
         // Example: with both fields unset the message is "Missing required properties:
         // backendName priority", because each missing name adds a leading space.
         throw new IllegalStateException("Missing required properties:".concat(allMissing));
      }
   }

   /**
    * Creates a bitmap reference through the SessionManager in extra and wraps it in a StaticBitmap
    * carrying the image's rotation and EXIF orientation.
    */
   public StaticBitmap loadBitmap(EncodedImage encodedImage, BitmapOptions options) {
      ResourceRef bitmapRef = ((SessionManager)this.extra).createBitmap(encodedImage, options.bitmapConfig);

      StaticBitmap result;
      try {
         FixedQuality quality = FixedQuality.FULL;
         encodedImage.ensureParsed();
         int rotationAngle = encodedImage.rotationAngle;
         encodedImage.ensureParsed();
         int exifOrientation = encodedImage.exifOrientation;
         int defaultMode = StaticBitmap.defaultMode;
         result = new StaticBitmap(bitmapRef, quality, rotationAngle, exifOrientation);
         Boolean isRounded = Boolean.FALSE;
         // The is_rounded entry is stored only when that key is in the observable set; otherwise
         // extras stay without it.
         if (BitmapKeys.observableKeys.contains("is_rounded")) {
            result.extras.put("is_rounded", isRounded);
         }
      } catch (Throwable e) {
         // On any failure the reference is closed quietly before rethrowing, so the bitmap is not
         // left open.
         ResourceRef.closeQuietly(bitmapRef);
         throw e;
      }

      // On success, this method's own reference is closed once result has been built from it.
      bitmapRef.close();
      return result;
   }

   @Override
   public void onBatchResponse(String packageName, int i, Throwable th, byte[] bArr, Map map) {
      switch (this.kind) {
         case 8:
            ((MeasurementService) this.payload).handleUploadResponse(true, i, th, bArr, (String) this.target, (ArrayList) this.extra);
            return;
         default: {
            long batchId = ((QueuedBatch) this.extra).id;
            MeasurementService service = (MeasurementService) this.payload;
            String appId = (String) this.target;
            service.worker().assertOnThread();
            service.ensureInitialized();

            try {
               // A null body becomes an empty array, so the failure preview below is an empty
               // string rather than an error.
               if (bArr == null) {
                  bArr = new byte[0];
               }

               // Only 200 or 204 without a throwable counts as success; the batch is then deleted
               // from the store.
               if ((i == 200 || i == 204) && th == null) {
                  MeasurementStore store = service.store;
                  MeasurementService.checkRegistered(store);
                  store.deleteQueuedBatch(batchId);
                  service.getLog().verbose.logWithTwoValues("Successfully uploaded batch from upload queue. appId, status", appId, i);
                  // With chained uploads enabled, a connected network and more batches queued for
                  // this app, the next batch uploads at once instead of waiting for the scheduler.
                  if (service.getConfig().isEnabled((String) null, Flags.chainedUploads)) {
                     NetworkState networkState = service.networkState;
                     MeasurementService.checkRegistered(networkState);
                     if (networkState.isConnected()) {
                        MeasurementStore queuedStore = service.store;
                        MeasurementService.checkRegistered(queuedStore);
                        if (queuedStore.hasQueuedBatches(appId)) {
                           service.uploadPendingBatches(appId);
                           return;
                        }
                     }
                  }

                  service.scheduleNextUpload();
                  return;
               }

               String body = new String(bArr, StandardCharsets.UTF_8);
               // At most the first 32 characters of the body are logged; for example, a
               // 500-character error page is cut to 32, and a 10-character body is kept whole.
               String preview = body.substring(0, Math.min(32, body.length()));
               service.getLog().notice.logWithThreeValues("Network upload failed. Will retry later. appId, status, error", appId, i,
                       th == null ? preview : th);
               MeasurementStore retryStore = service.store;
               MeasurementService.checkRegistered(retryStore);
               // A failed batch stays queued with its retry count raised and is retried when the
               // next upload is scheduled.
               retryStore.incrementRetryCount(batchId);
               service.scheduleNextUpload();
            } finally {
               // This finally block runs on every path, including the early returns and
               // exceptions, so the in-progress flag is always cleared and finishUpload always
               // runs.
               service.uploadInProgress = false;
               service.finishUpload();
            }
            return;
         }
      }
   }

   @Override
   public void logEvent(Bundle bundle) {
      synchronized (this.extra) {
         CrashLogger logger = CrashLogger.instance;
         logger.debug("Logging event _ae to Firebase Analytics with params " + bundle);
         // A fresh latch is created for each call, because a used CountDownLatch cannot be reset.
         this.payload = new CountDownLatch(1);
         ((AnalyticsLogger) this.target).logEvent(bundle);
         logger.debug("Awaiting app exception callback from Analytics...");
         try {
            if (((CountDownLatch) this.payload).await(500, TimeUnit.MILLISECONDS)) {
               logger.debug("App exception callback received from Analytics listener.");
            } else {
               logger.warning("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
            }
         } catch (InterruptedException e) {
            Log.e("FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.", null);
         }
         // Clearing the latch makes later callbacks for this event do nothing in onEventLogged.
         this.payload = null;
      }
   }

   /**
    * Dispatches pointer changes unless one is already consumed. If a change is consumed while
    * dispatching, a cancel pass runs and dispatching stops. After a normal pass that leaves the
    * state Dispatching, all changes are consumed.
    */
   public void dispatchPointerEvent(PointerEvent pointerEvent) {
      PendingState currentStateHolder = (PendingState)this.payload;
      List changes = pointerEvent.changes;
      int changeCount = changes.size();

      int index;
      dispatching: {
         for(index = 0; index < changeCount; ++index) {
            if (((PointerChange)changes.get(index)).isConsumed()) {
               if ((DispatchState) this.extra == DispatchState.Dispatching) {
                  LayoutCoordinates coordinates = (LayoutCoordinates)this.target;
                  if (coordinates == null) {
                     // target must already hold the layout coordinates; dispatching without them
                     // throws.
                     throw new IllegalStateException("layoutCoordinates not set".toString());
                  }

                  long rootOffset = coordinates.toRoot(0L);
                  PendingStateLambda cancelAction = new PendingStateLambda(currentStateHolder, 0);
                  // The final true marks this as the cancel pass, which runs the
                  // PendingStateLambda instead of the regular dispatch action.
                  PointerDispatcher.dispatch(pointerEvent, rootOffset, cancelAction, true);
               }

               this.extra = DispatchState.NotDispatching;
               return;
            }
         }

         LayoutCoordinates coordinates = (LayoutCoordinates)this.target;
         if (coordinates == null) {
            throw new IllegalStateException("layoutCoordinates not set".toString());
         }

         long rootOffset = coordinates.toRoot(0L);
         DispatchLambda dispatchAction = new DispatchLambda(16, this, currentStateHolder);
         PointerDispatcher.dispatch(pointerEvent, rootOffset, dispatchAction, false);
         // If the state is anything other than Dispatching after the pass, the method returns here
         // and the interop state is not updated.
         if ((DispatchState)this.extra != DispatchState.Dispatching) {
            return;
         }

         int remaining = changes.size();
         index = 0;

         while(true) {
            if (index >= remaining) {
               break dispatching;
            }

            ((PointerChange)changes.get(index)).consume();
            ++index;
         }
      }

      InteropState interopState = pointerEvent.interopState;
      if (interopState != null) {
         // XOR with true negates, so interop becomes active exactly when the holder has not
         // dispatched.
         interopState.active = currentStateHolder.dispatched ^ true;

      }
   }

   @Override
   public Object runInScope(StorageScope scopeIterator, Function2 block, Continuation continuation) {
      Object result = FirebaseScopes.withScope(new BackgroundTaskLambda(this, scopeIterator, block, (Continuation)null), continuation);
      // The suspension marker is returned unchanged so the caller suspends; any completed result
      // is reported as Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   // Unlinks the entry; extra holds the head and payload the tail of the list.
   public synchronized void removeEntry(CacheEntry entry) {
      CacheEntry previous = entry.previous;
      CacheEntry next = entry.next;
      if (previous != null) {
         previous.next = next;
      }
      if (next != null) {
         next.previous = previous;
      }
      // Clearing both links lets the entry be reinserted without carrying stale neighbours.
      entry.previous = null;
      entry.next = null;
      // Removing the head moves the head to next, and removing the tail moves the tail to
      // previous; for a single-entry list both become null.
      if (entry == (CacheEntry) this.extra) {
         this.extra = next;
      }
      if (entry == (CacheEntry) this.payload) {
         this.payload = previous;
      }
   }

   /**
    * Rejects null at once, so build reports backendName as missing only when it was never set.
    */
   public void setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        } else {
            this.target = backendName;
        }
    }

   @Override
   public void onEventLogged(Bundle bundle, String eventName) {
      CountDownLatch latch = (CountDownLatch)this.payload;
      if (latch == null) {
         return;
      } else {
         if ("_ae".equals(eventName)) {
            latch.countDown();
         }

      }
   }
}
