/*
 * Serves two roles. The context constructor makes a progress reporter whose onProgress sends
 * throttled didSendNetworkData events through the React context; the other constructors make a
 * failure record whose code and payload the retry policies read, the exception constructor sorting
 * errors into codes 0, 1 and 2.
 */
package app.camera.core;

import android.os.SystemClock;

import app.util3.InitializationException;
import app.util3.UnavailableException;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArrayBuilder;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.modules.network.NetworkingModule;

import java.net.URL;

import kotlin.Unit;

public final class NetworkProgressReporter {
    public final int code;
    public final Object payload;
    public long timestamp;

    public NetworkProgressReporter(ReactApplicationContext context, int i) {
        this.payload = context;
        this.code = i;
        this.timestamp = System.nanoTime();
    }

    public void onProgress(long bytesSent, long bytesTotal, boolean force) {
        long curTime = System.nanoTime();
        // Throttle events unless forced
        if (!force) {
            NetworkingModule.Companion companion = NetworkingModule.Companion;
            long j = this.timestamp;
            companion.getClass();
            // Non-forced calls within 100,000,000 ns (100 ms) of the last emit, or of
            // construction, are dropped: last emit at t, a call at t+50 ms returns early, one at
            // t+150 ms emits.
            if (j + 100000000 >= curTime) {
                return;
            }
        }
        // The payload must be the React context from the first constructor; the event carries
        // code, bytes sent and bytes total, the counts narrowed to int.
        ReactApplicationContext curContext2 = (ReactApplicationContext) this.payload;
        if (curContext2 != null) {
            WritableArray args = Arguments.createArray();
            ReadableArrayBuilder readableArrayBuilder = new ReadableArrayBuilder(args);
            readableArrayBuilder.add(this.code);
            readableArrayBuilder.add((int) bytesSent);
            readableArrayBuilder.add((int) bytesTotal);
            Unit unit = Unit.INSTANCE;
            curContext2.emitDeviceEvent("didSendNetworkData", args);
        }
        this.timestamp = curTime;
    }

    public NetworkProgressReporter(long startTime, Exception exceptionReference) {
        Throwable reference = exceptionReference;
        // timestamp here is milliseconds elapsed since startTime on the elapsedRealtime clock.
        this.timestamp = SystemClock.elapsedRealtime() - startTime;
        if (exceptionReference instanceof CameraCountException) {
            this.code = 2;
            this.payload = exceptionReference;
            return;
        }
        if (exceptionReference instanceof InitializationException) {
            // An initialization failure is judged by its cause when one exists: unavailable gives
            // 2, illegal argument 1, anything else 0, and the cause becomes the payload.
            Throwable cause = exceptionReference.getCause();
            if (cause != null) {
                reference = cause;
            }
            this.payload = reference;
            if (reference instanceof UnavailableException) {
                this.code = 2;
                return;
            }
            if (reference instanceof IllegalArgumentException) {
                this.code = 1;
                return;
            }
            this.code = 0;
            return;
        }
        this.code = 0;
        this.payload = exceptionReference;
    }

    public NetworkProgressReporter(int errorCode, URL url, long secondsElapsed) {
        this.code = errorCode;
        this.payload = url;
        this.timestamp = secondsElapsed;
    }
}
