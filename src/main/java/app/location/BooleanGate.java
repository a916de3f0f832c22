package app.location;

import app.compose.BooleanState;
import app.compose.MutableState;
import app.navigation.EffectLambda;

import kotlin.jvm.functions.Function1;

public final class BooleanGate implements BooleanState {

    public final MutableState state;

    public final Function1 onChange;

    public BooleanGate(MutableState state, Function1 onChange) {
        this.state = state;
        this.onChange = onChange;
    }

    /**
     * Every call builds a new setter bound to this state and callback.
     */
    @Override
    public final Function1 valueSetter() {

        EffectLambda lambda = new EffectLambda(13, state, onChange);
        return lambda;

    }

    @Override
    public final Object currentValue() {

        Object value = state.getValue();
        return value;

    }

    @Override
    public final Object getValue() {

        Object value = state.getValue();
        return value;

    }

    /**
     * Stores first and then notifies, so onChange sees the new value already in state.
     */
    @Override
    public final void setValue(Object value) {
        state.setValue(value);

        onChange.invoke(value);
    }
}
