/*
 * Holds the one shared square-millimeters area unit, whose value string is "squareMillimeters",
 * created when the class loads.
 */
package app.schema;

public final class AreaSquareMillimeters extends AreaDisplayUnits {
    public static final AreaSquareMillimeters squareMillimeters;

    static {
        squareMillimeters = new AreaSquareMillimeters("squareMillimeters");
    }

    /**
     * Comparison ignores value and checks only the class, so all instances are interchangeable as
     * map keys; hashCode returns one fixed constant to match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AreaSquareMillimeters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1064002114;
    }

    @Override
    public final String toString() {
        return "SquareMillimeters";
    }

    public AreaSquareMillimeters(String s) {
        super(s);
    }
}
