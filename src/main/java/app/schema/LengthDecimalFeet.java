/*
 * Holds the shared linear display unit whose value string is "decimalFeet", created when the class
 * loads.
 */
package app.schema;

public final class LengthDecimalFeet extends LinearDisplayUnits {
    public static final LengthDecimalFeet decimalFeet;

    static {
        decimalFeet = new LengthDecimalFeet("decimalFeet");
    }

    /**
     * Any two instances are equal because only the runtime class is compared; the fixed hashCode
     * keeps hashing consistent with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LengthDecimalFeet)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 189858239;
    }

    @Override
    public final String toString() {
        return "DecimalFeet";
    }

    public LengthDecimalFeet(String s) {
        super(s);
    }
}
