/*
 * Adapts a one-argument UI callback into a no-argument function: each invoke passes a fixed
 * Boolean, chosen by the stored view state, to the callback and returns Unit.
 */
package app.capture.ui;

import app.ui.items.UiCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanActionCallback
implements Function0 {
    public final UiCallback style;
    public final int viewState;

    public BooleanActionCallback(UiCallback uiCallback, int n) {
        this.viewState = n;
        this.style = uiCallback;
    }

    @Override
    public final Object invoke() {
        // A viewState of 0 sends FALSE. Every other value, negative ones included, falls to
        // default and sends TRUE.
        switch (this.viewState) {
            default: {
                this.style.invoke(Boolean.TRUE);
                break;
            }
            case 0: {
                this.style.invoke(Boolean.FALSE);
            }
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
