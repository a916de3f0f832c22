/*
 * Maps each lighting mode to the integer code the native API expects, read once when the enum is
 * initialized.
 */
package ai.misato.polykit;

public enum RenderMode {
    Unlit(NativeApi.RenderMode.INSTANCE.unlit()),
    Lit(NativeApi.RenderMode.INSTANCE.lit());

    private final int native_;

    RenderMode(int native_) {
        this.native_ = native_;
    }

    public final int getNative() {
        return this.native_;
    }
}
