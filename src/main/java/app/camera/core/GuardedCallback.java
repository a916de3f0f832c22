/*
 * Forwards results to a wrapped ResultCallback until cancel is called, after which later onResult
 * calls are dropped; a result that passed the check just before cancel is still delivered.
 */
package app.camera.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GuardedCallback implements ResultCallback {
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final ResultCallback delegate;

    public GuardedCallback(ResultCallback resultCallback) {
        this.delegate = resultCallback;
    }

    @Override
    public final void onResult(CaptureSessionConfig sessionConfig) {
        if (!this.cancelled.get()) {
            this.delegate.onResult(sessionConfig);
        }
    }

    public final void cancel() {
        this.cancelled.set(true);
    }
}
