/*
 * Holds the shared linear display unit whose value string is "centimeters", created when the class
 * loads.
 */
package app.schema;

public final class LengthCentimeters extends LinearDisplayUnits {
    public static final LengthCentimeters centimeters;

    static {
        centimeters = new LengthCentimeters("centimeters");
    }

    /**
     * Equality checks only the class, so all instances are equal whatever string they carry;
     * hashCode is one constant to match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LengthCentimeters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1935834581;
    }

    @Override
    public final String toString() {
        return "Centimeters";
    }

    public LengthCentimeters(String s) {
        super(s);
    }
}
