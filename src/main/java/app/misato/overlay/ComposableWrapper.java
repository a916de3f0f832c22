/*
 * Wraps three different composable calls behind one two-argument function, with the constructor
 * used fixing `mode` and `invoke(composer, changed)` dispatching on it. The shared untyped `data`
 * and `callback` fields are cast back to the types that the matching constructor accepted. Mode 1
 * forwards the caller's changed value to `nativeScreenHost` and returns that call's result. Modes
 * 2 and 0 call `optionList` or `unitOption` with fixed flag values and return `Unit`. A new mode
 * needs both its own constructor and its own case.
 */
package app.misato.overlay;

import app.compose.ComposeUtils;
import app.schema.LinearDisplayUnits;
import app.ui3.BorderStrokeDefaults;

import ai.misato.react.NativeNavigationModuleKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import composable.ComposableLambda;

public final class ComposableWrapper implements Function2 {
    /**
     * Only the constructors set this: 2 for the list form, 0 for the unit form and 1 for the
     * `Context` form; it picks both the branch and the casts.
     */
    public final int mode;
    public final int size;
    /**
     * Holds a `List`, a `LinearDisplayUnits` or a `Context`, depending on the constructor, so the
     * one field serves all three modes.
     */
    public final Object data;
    public final int index;
    public final boolean enabled;
    public final Function callback;

    /**
     * List form, handled by case 2, where `callback` is cast back to `ComposableLambda`.
     */
    public ComposableWrapper(int size, List data, int index, boolean enabled,
            ComposableLambda callback, int unused) {
        this.mode = 2;
        this.size = size;
        this.data = data;
        this.index = index;
        this.enabled = enabled;
        this.callback = callback;
    }

    /**
     * Unit form, handled by the `default` branch because no case matches 0.
     */
    public ComposableWrapper(LinearDisplayUnits data, int size, int index, boolean enabled,
            Function0 callback, int unused) {
        this.mode = 0;
        this.data = data;
        this.size = size;
        this.index = index;
        this.enabled = enabled;
        this.callback = callback;
    }

    /**
     * `Context` form for mode 1; its parameter order differs from the other two constructors.
     */
    public ComposableWrapper(Context data, boolean enabled, Function2 callback, int size, int index) {
        this.mode = 1;
        this.data = data;
        this.enabled = enabled;
        this.callback = callback;
        this.size = size;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object result;
        // Each branch casts `data` and `callback` to exactly what its constructor stored, so
        // pairing a mode with the wrong constructor's types would throw `ClassCastException`.
        switch (this.mode) {
            case 1:
                Context androidContext = (Context) this.data;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // This is the only branch that passes the caller's changed value straight through
                // and returns the callee's result instead of `Unit`.
                result = NativeNavigationModuleKt.nativeScreenHost(
                        androidContext, this.enabled,
                        (Function2<? super Composer, ? super Integer, Unit>) this.callback,
                        this.size, this.index, composer, intValue);
                break;
            case 2:
                Object listData = this.data;
                ComposableLambda lambda = (ComposableLambda) this.callback;
                Composer listComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The flags come from a fixed constant rather than from `changedArg`, which is
                // read and discarded.
                int stage2Flags = ComposeUtils.updateChangedFlags(391);
                BorderStrokeDefaults.optionList(this.size, (List) listData, this.index, this.enabled,
                        lambda, listComposer, stage2Flags);
                result = Unit.INSTANCE;
                break;
            default:
                LinearDisplayUnits unitData = (LinearDisplayUnits) this.data;
                Function0 callback = (Function0) this.callback;
                Composer unitComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int stage1Flags = ComposeUtils.updateChangedFlags(7);
                BorderStrokeDefaults.unitOption(unitData, this.size, this.index, this.enabled,
                        callback, unitComposer, stage1Flags);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
