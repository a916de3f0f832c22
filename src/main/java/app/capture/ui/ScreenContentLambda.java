/*
 * Captures the six content slots, the view model, the navigation context and the drawer flag, and
 * when Compose calls it, draws RecordingControls.RecordingLayout with them. Invoking it again
 * repeats the same layout call with the same captured arguments, which is what Compose does when
 * it restarts a scope.
 */
package app.capture.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ai.misato.navigation.NavigationContext;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda
implements Function2 {
    /**
     * These are the changed flags of the original call. invoke sets bit 1 before
     * updateChangedFlags so that the restarted call is treated as forced.
     */
    public final int changedFlags;
    public final boolean drawer;
    public final ComposableLambda headerContent;
    public final ComposableLambda bodyContent;
    public final ComposableLambda footerContent;
    public final ComposableLambda sheetContent;
    public final ComposableLambda overlayContent;
    public final ComposableLambda toolbarContent;
    public final RecordingControls panel;
    public final CaptureSessionViewModel viewModel;
    public final NavigationContext context;

    public ScreenContentLambda(RecordingControls recordingControls, ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, ComposableLambda composableLambda4, ComposableLambda composableLambda5, ComposableLambda composableLambda6, CaptureSessionViewModel captureSessionViewModel, NavigationContext navigationContext, boolean bl, int n) {
        this.panel = recordingControls;
        this.headerContent = composableLambda;
        this.bodyContent = composableLambda2;
        this.footerContent = composableLambda3;
        this.sheetContent = composableLambda4;
        this.overlayContent = composableLambda5;
        this.toolbarContent = composableLambda6;
        this.viewModel = captureSessionViewModel;
        this.context = navigationContext;
        this.drawer = bl;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The slots go in header, body, footer, sheet, overlay, toolbar order, which must match
        // RecordingLayout's parameters. The trailing 0 is a fixed last argument.
        this.panel.RecordingLayout((Function2) this.headerContent, (Function2) this.bodyContent, (Function2) this.footerContent, (Function2) this.sheetContent, (Function2) this.overlayContent, (Function2) this.toolbarContent, this.viewModel, this.context, this.drawer, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
