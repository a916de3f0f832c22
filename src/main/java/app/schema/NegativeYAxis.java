/*
 * UpAxis constant holding the value negYAxis, which toString prints as NegYAxis.
 */
package app.schema;

public final class NegativeYAxis extends UpAxis {

    public static final NegativeYAxis NEG_Y_AXIS = new NegativeYAxis("negYAxis");

    /**
     * Equality tests only the class, so any instance equals NEG_Y_AXIS whatever string it holds,
     * and the hash is fixed to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NegativeYAxis)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1956017888;
    }

    @Override
    public final String toString() {
        return "NegYAxis";
    }

    public NegativeYAxis(String value) {
        super(value);
    }
}
