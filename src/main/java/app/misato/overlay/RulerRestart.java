/*
 * Acts as a restart lambda for the ruler button. Compose keeps it for the recompose scope and
 * calls it with a Composer when that scope must be drawn again. It repeats the original
 * drawRulerButton call with the captured flow, context and flags.
 */
package app.misato.overlay;

import ai.misato.navigation.NavigationContext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util2.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Recomposes one call, picked by kind. 1: AppHelpers.drawRulerButton with its value, context and
 * changed flags. No other kind is built.
 */
public final class RulerRestart implements Function2 {
    public final MutableStateFlow value;
    public final NavigationContext context;
    public final int changed;
    public final int kind;

    public RulerRestart(MutableStateFlow value, NavigationContext context, int changed, int kind) {
        this.value = value;
        this.context = context;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Every instance redraws the ruler button whatever its kind, and the force argument is
        // ignored. OR-ing 1 into changed sets the force bit, and updateChangedFlags turns the
        // captured flags into those for this new pass.
        AppHelpers.drawRulerButton(this.value, this.context, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
        return Unit.INSTANCE;
    }
}
