/*
 * LinearDisplayUnits constant holding the value meters, which toString prints as Meters.
 */
package app.schema;

public final class MetersUnit extends LinearDisplayUnits {

    public static final MetersUnit METERS = new MetersUnit("meters");

    /**
     * Equality tests only the class, so any instance equals METERS whatever string it holds, and
     * the hash is fixed.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MetersUnit)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1152150762;
    }

    @Override
    public final String toString() {
        return "Meters";
    }

    public MetersUnit(String value) {
        super(value);
    }
}
