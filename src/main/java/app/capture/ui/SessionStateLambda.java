/*
 * Composable bodies for the capture session screen, with the kind fixed by which constructor is
 * used. Kind 0 switches on the view model's launch mode: ordinal 0 shows the recording toolbar
 * with two remembered capture actions, ordinal 1 shows a snapping list of items with a remembered
 * action on the sound source, and any other ordinal throws. Kind 1 shows a list sheet of the items
 * with a remembered capture action and the session limits. Each remembered lambda is rebuilt only
 * when its captured object changes, so recompositions reuse the same instance.
 */
package app.capture.ui;

import androidx.compose.runtime.Composer;

import app.ui.util.SessionComposables;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SessionStateLambda
implements Function2 {
    public final int kind;
    public final PhotoSessionLimits limits;
    public final CaptureSoundSource state;
    public final CaptureSessionViewModel viewModel;

    /**
     * Argument order alone decides the kind: passing the view model first gives kind 0, and
     * passing the sound source first gives kind 1.
     */
    public SessionStateLambda(CaptureSessionViewModel captureSessionViewModel, CaptureSoundSource captureSoundSource, PhotoSessionLimits photoSessionLimits) {
        this.kind = 0;
        this.viewModel = captureSessionViewModel;
        this.state = captureSoundSource;
        this.limits = photoSessionLimits;
    }

    public SessionStateLambda(CaptureSoundSource captureSoundSource, CaptureSessionViewModel captureSessionViewModel, PhotoSessionLimits photoSessionLimits) {
        this.kind = 1;
        this.state = captureSoundSource;
        this.viewModel = captureSessionViewModel;
        this.limits = photoSessionLimits;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                // Skips the whole body when Compose reports unchanged parameters (flags & 3 == 2)
                // and the composer allows skipping.
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CaptureSessionViewModel viewModel = this.viewModel;
                    // The branch is chosen by ordinal rather than by the enum constant, so
                    // reordering KeyframingMode changes which branch runs.
                    int ordinal = viewModel.getLaunchMode().ordinal();
                    Object empty = Composer.Companion.getEmpty();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            // An empty group is opened and closed before throwing so that group
                            // starts and ends stay paired for an unknown mode.
                            composer.startReplaceGroup(792082062);
                            composer.endReplaceGroup();
                            throw new NoWhenBranchMatchedException();
                        }
                        // Each mode uses its own group key, so switching mode replaces the group
                        // instead of reusing the other mode's remembered slots.
                        composer.startReplaceGroup(792095006);
                        ReadyState captureState = viewModel.getCaptureState();
                        CaptureSoundSource state = this.state;
                        List list = state.getItems();
                        // A new ActionLambda is built only when state is a different instance or
                        // nothing is stored yet; otherwise the stored one is reused.
                        composer.startReplaceGroup(5004770);
                        boolean changed = composer.changedInstance(state);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new ActionLambda(state, 11);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 function0 = (Function0) remembered;
                        composer.endReplaceGroup();
                        SessionComposables.SnappingList(captureState, list, function0, this.limits, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(792085312);
                        ReadyState captureState = viewModel.getCaptureState();
                        composer.startReplaceGroup(5004770);
                        boolean changed = composer.changedInstance(viewModel);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new CaptureAction(viewModel, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 function0 = (Function0) remembered;
                        composer.endReplaceGroup();
                        // A second remember group holds the second action apart from the first, so
                        // each has its own slot.
                        composer.startReplaceGroup(5004770);
                        boolean changedAgain = composer.changedInstance(viewModel);
                        Object rememberedSecond = composer.rememberedValue();
                        if (changedAgain || rememberedSecond == empty) {
                            rememberedSecond = new CaptureAction(viewModel, 1);
                            composer.updateRememberedValue(rememberedSecond);
                        }
                        Function0 secondFunction = (Function0) rememberedSecond;
                        composer.endReplaceGroup();
                        RecordingControls.INSTANCE.RecordingToolbar(captureState, function0, secondFunction, composer, 3072);
                        composer.endReplaceGroup();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    List list = this.state.getItems();
                    composer.startReplaceGroup(5004770);
                    CaptureSessionViewModel viewModel = this.viewModel;
                    boolean changed = composer.changedInstance(viewModel);
                    Object remembered = composer.rememberedValue();
                    // The action is remembered per view model instance, so a new view model yields
                    // a new CaptureAction with index 2.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new CaptureAction(viewModel, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.endReplaceGroup();
                    // The items are read again on each recomposition, while the limits are the
                    // object captured at construction.
                    SessionComposables.ListSheet(list, function0, this.limits, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
