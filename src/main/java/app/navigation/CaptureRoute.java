/*
 * Route named "capture" that carries the id of one capture.
 */
package app.navigation;

public final class CaptureRoute extends Route {

    public final String captureId;

    public CaptureRoute(String captureId) {
        super("capture");
        this.captureId = captureId;
    }
}
