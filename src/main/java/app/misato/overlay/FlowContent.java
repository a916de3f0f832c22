/*
 * Composes one of two screens driven by a shared `MutableStateFlow` and `NavigationContext`. The
 * caller-supplied `mode` selects the screen: 0 calls `flowScreen`, and any other value calls
 * `flowPage`. Each path passes its own fixed flag constant and returns `Unit`.
 */
package app.misato.overlay;

import app.compose.ComposeUtils;
import app.util2.AppHelpers;
import app.ui3.BorderStrokeDefaults;

import ai.misato.navigation.NavigationContext;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowContent implements Function2 {
    public final int mode;
    public final MutableStateFlow flow;
    public final NavigationContext navigation;

    /**
     * Unlike the other wrappers, `mode` comes straight from the caller, and no value is rejected.
     */
    public FlowContent(MutableStateFlow flow, NavigationContext navigation, int unused, int mode) {
        this.mode = mode;
        this.flow = flow;
        this.navigation = navigation;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer flowComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int stage1Flags = ComposeUtils.updateChangedFlags(1);
                BorderStrokeDefaults.flowScreen(this.flow, this.navigation, flowComposer, stage1Flags);
                return Unit.INSTANCE;

            // Reached for every non-zero mode, including negative values.
            default:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposeUtils.updateChangedFlags(49);
                AppHelpers.flowPage(this.flow, this.navigation, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
