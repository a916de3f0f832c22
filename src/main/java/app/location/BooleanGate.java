/*
 * Wraps a MutableState so reads go straight to it and every write also calls onChange with the new
 * value. The setter from component2 goes through setValue, so destructured writes notify too.
 */
package app.location;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanGate implements MutableState {

    public final MutableState state;

    public final Function1 onChange;

    public BooleanGate(MutableState state, Function1 onChange) {
        this.state = state;
        this.onChange = onChange;
    }

    @Override
    public final Function1 component2() {

        return value -> {
            setValue(value);
            return Unit.INSTANCE;
        };

    }

    @Override
    public final Object component1() {

        Object value = state.getValue();
        return value;

    }

    @Override
    public final Object getValue() {

        Object value = state.getValue();
        return value;

    }

    @Override
    public final void setValue(Object value) {
        // The state is written before onChange runs, so the callback can read the new value back.
        state.setValue(value);

        onChange.invoke(value);
    }
}
