/*
 * LinearDisplayUnits constant holding the value millimeters, which toString prints as Millimeters.
 */
package app.schema;

public final class MillimetersUnit extends LinearDisplayUnits {

    public static final MillimetersUnit MILLIMETERS = new MillimetersUnit("millimeters");

    /**
     * Equality tests only the class, so any instance equals MILLIMETERS whatever string it holds,
     * and the hash is fixed to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MillimetersUnit)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -954204873;
    }

    @Override
    public final String toString() {
        return "Millimeters";
    }

    public MillimetersUnit(String value) {
        super(value);
    }
}
