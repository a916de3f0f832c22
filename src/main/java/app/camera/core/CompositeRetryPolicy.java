/*
 * Retry policy built as a small chain: type 1 holds a timed policy around a constant-delay policy
 * with the same timeout, and type 0 holds a type 1 policy and adds a special case for when that
 * chain gives up on a camera-count failure.
 */
package app.camera.core;

import app.logging.Logger;
import app.util3.RetryDecision;
import app.util3.RetryPolicy;

public final class CompositeRetryPolicy implements RetryPolicy {
    public final int type;
    public final RetryPolicy delegate;

    // Type 1 wraps a timed policy; any other type wraps a type 1 policy
    public CompositeRetryPolicy(int type, long timeout) {
        this.type = type;
        switch (type) {
            case 1:
                this.delegate = new TimedRetryPolicy(timeout, new ConstantDelayRetry(timeout));
                return;
            default:
                this.delegate = new CompositeRetryPolicy(1, timeout);
                return;
        }
    }

    @Override
    public final long getTimeoutMillis() {
        switch (this.type) {
            case 0:
                // Type 0 reads the timeout two levels down, from the timed policy inside its type
                // 1 delegate; type 1 reads it from its own timed delegate.
                return ((TimedRetryPolicy) ((CompositeRetryPolicy) this.delegate).delegate).timeoutMillis;
            default:
                return ((TimedRetryPolicy) this.delegate).timeoutMillis;
        }
    }

    @Override
    public final RetryDecision onFailure(NetworkProgressReporter networkProgressReporter) {
        switch (this.type) {
            case 0: {
                RetryDecision decision;
                if (!((TimedRetryPolicy) ((CompositeRetryPolicy) this.delegate).delegate).onFailure(networkProgressReporter).shouldRetry) {
                    Throwable reference = (Throwable) networkProgressReporter.payload;
                    // When the inner policy declines, a camera-count failure becomes FINISH if it
                    // still found at least one camera: cameraCount 2 gives FINISH, while
                    // cameraCount 0 logs the warning and falls through to NO_RETRY.
                    if (reference instanceof CameraCountException) {
                        Logger.warn("CameraX", "The device might underreport the amount of the cameras. Finish the initialize task since we are already reaching the maximum number of retries.");
                        if (((CameraCountException) reference).cameraCount > 0) {
                            return RetryDecision.FINISH;
                        }
                    }
                    decision = RetryDecision.NO_RETRY;
                } else {
                    decision = RetryDecision.RETRY;
                }
                return decision;
            }
            default:
                return ((TimedRetryPolicy) this.delegate).onFailure(networkProgressReporter);
        }
    }
}
