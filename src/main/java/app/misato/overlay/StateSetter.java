/*
 * When invoked, writes one of six length-unit constants into the captured `MutableStateFlow` and
 * returns `Unit`. `index` selects the constant: 0 is feet, 1 inches, 2 decimal feet, 3 meters and
 * 4 centimeters. Every other value, including negatives, selects millimeters.
 */
package app.misato.overlay;

import app.schema.LengthCentimeters;
import app.schema.LengthDecimalFeet;
import app.schema.LengthFeet;
import app.schema.LengthInches;
import app.schema.MetersUnit;
import app.schema.MillimetersUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateSetter implements Function0 {
    /**
     * Fixed at construction, so each instance always sets the same unit, however often it runs.
     */
    public final int index;
    public final MutableStateFlow flow;

    public StateSetter(MutableStateFlow flow, int index) {
        this.index = index;
        this.flow = flow;
    }

    @Override
    public final Object invoke() {
        Object unit;
        switch (this.index) {
            case 0:
                this.flow.setValue(LengthFeet.feet);
                unit = Unit.INSTANCE;
                break;
            case 1:
                this.flow.setValue(LengthInches.inches);
                unit = Unit.INSTANCE;
                break;
            case 2:
                this.flow.setValue(LengthDecimalFeet.decimalFeet);
                unit = Unit.INSTANCE;
                break;
            case 3:
                this.flow.setValue(MetersUnit.METERS);
                unit = Unit.INSTANCE;
                break;
            case 4:
                this.flow.setValue(LengthCentimeters.centimeters);
                unit = Unit.INSTANCE;
                break;
            // Catches index 5 and any out-of-range value.
            default:
                this.flow.setValue(MillimetersUnit.MILLIMETERS);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
