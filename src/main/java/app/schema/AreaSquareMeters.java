/*
 * Holds the one shared square-meters area unit, whose value string is "squareMeters", created when
 * the class loads.
 */
package app.schema;

public final class AreaSquareMeters extends AreaDisplayUnits {
    public static final AreaSquareMeters squareMeters;

    static {
        squareMeters = new AreaSquareMeters("squareMeters");
    }

    /**
     * Only the runtime class is compared, so every instance equals every other regardless of its
     * string, and the constant hashCode stays consistent with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AreaSquareMeters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 624086271;
    }

    @Override
    public final String toString() {
        return "SquareMeters";
    }

    public AreaSquareMeters(String s) {
        super(s);
    }
}
