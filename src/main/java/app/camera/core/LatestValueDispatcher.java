/*
 * Pushes the latest value of a shared AtomicReference to a sink on an executor, coalescing bursts
 * of requests. requestDispatch records a rising version and schedules this runnable only when no
 * dispatch is pending; run delivers the current value and loops while newer versions arrive, so
 * the sink sees only changed values, with error values sent to onError.
 */
package app.camera.core;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class LatestValueDispatcher implements Runnable {
    /**
     * Sentinel start value, unequal to anything the source holds, so the first dispatch delivers
     * even a null value.
     */
    public static final Object NOT_SET = new Object();
    public final AtomicBoolean mActive = new AtomicBoolean(true);
    public Object mLastValue = LatestValueDispatcher.NOT_SET;
    public int mLastVersion = -1;
    public boolean mDispatching = false;
    public final AtomicReference mSource;
    public final Executor mExecutor;
    public final ErrorListener mSink;

    public LatestValueDispatcher(AtomicReference source, Executor executor, ErrorListener sink) {
        this.mSource = source;
        this.mExecutor = executor;
        this.mSink = sink;
    }

    public final void requestDispatch(int version) {
        synchronized (this) {
            if (!this.mActive.get()) {
                return;
            }
            // Versions must rise: after version 5, requests for 3 or 5 are ignored.
            if (version <= this.mLastVersion) {
                return;
            }
            this.mLastVersion = version;
            // A pending or running dispatch will see the new version in its loop, so no second
            // task is scheduled.
            if (this.mDispatching) {
                return;
            }
            this.mDispatching = true;
        }
        try {
            this.mExecutor.execute(this);
        } catch (Throwable th) {
            synchronized (this) {
                // If the executor throws, the flag is cleared so a later request can schedule
                // again; the recorded version stays.
                this.mDispatching = false;
            }
        }
    }

    @Override
    public final void run() {
        Object obj;
        int version;
        synchronized (this) {
            if (!this.mActive.get()) {
                this.mDispatching = false;
                return;
            }
            obj = this.mSource.get();
            version = this.mLastVersion;
        }
        // Keep dispatching until no newer version was requested
        while (true) {
            // Values equal to the last one delivered are not sent again, so two versions carrying
            // the same value reach the sink once.
            if (!Objects.equals(this.mLastValue, obj)) {
                this.mLastValue = obj;
                if (obj instanceof ErrorValue) {
                    // Error values reach the sink as onError with the error they carry.
                    this.mSink.onError(((ErrorValue) obj).getError());
                } else {
                    this.mSink.onValue(obj);
                }
            }
            synchronized (this) {
                if (version != this.mLastVersion && this.mActive.get()) {
                    obj = this.mSource.get();
                    version = this.mLastVersion;
                    continue;
                }
                this.mDispatching = false;
                return;
            }
        }
    }
}
