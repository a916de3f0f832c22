/*
 * Policy that reports a fixed timeout and answers RETRY for every failure except those whose
 * reporter code is 1, the code NetworkProgressReporter gives an illegal-argument cause behind an
 * initialization failure.
 */
package app.camera.core;

import app.util3.RetryDecision;
import app.util3.RetryPolicy;

public final class ConstantDelayRetry implements RetryPolicy {
    public final long timeoutMillis;

    public ConstantDelayRetry(long j) {
        this.timeoutMillis = j;
    }

    @Override
    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    @Override
    public final RetryDecision onFailure(NetworkProgressReporter networkProgressReporter) {
        if (networkProgressReporter.code == 1) {
            return RetryDecision.NO_RETRY;
        }
        return RetryDecision.RETRY;
    }
}
