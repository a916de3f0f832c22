/*
 * Base of the upload states, holding one enabled flag fixed at construction.
 */
package app.ui.items;

public abstract class UploadState {
    public final boolean enabled;

    public UploadState(boolean enabled) {
        this.enabled = enabled;
    }
}
