/*
 * Receives a finished CaptureSessionConfig; GuardedCallback wraps it to allow cancellation.
 */
package app.camera.core;

public interface ResultCallback {
    void onResult(CaptureSessionConfig result);
}
