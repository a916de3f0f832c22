/*
 * LinearDisplayUnits constant holding the value wholeFeetAndInches, which toString prints with a
 * capital first letter.
 */
package app.schema;

public final class WholeFeetAndInchesUnit extends LinearDisplayUnits {

    public static final WholeFeetAndInchesUnit WHOLE_FEET_AND_INCHES = new WholeFeetAndInchesUnit("wholeFeetAndInches");

    /**
     * Equality tests only the class, so any instance equals WHOLE_FEET_AND_INCHES whatever string
     * it holds, and hashCode returns a fixed number to stay consistent.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WholeFeetAndInchesUnit)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 573641610;
    }

    @Override
    public final String toString() {
        return "WholeFeetAndInches";
    }

    public WholeFeetAndInchesUnit(String value) {
        super(value);
    }
}
