/*
 * Company-size bucket exposed as the constant MORE_THAN_FIVE_HUNDRED, which wraps its serialized
 * string.
 */
package app.schema;

public final class MoreThanFiveHundredCountRange extends CompanySize {
    public static final MoreThanFiveHundredCountRange MORE_THAN_FIVE_HUNDRED = new MoreThanFiveHundredCountRange("moreThanFiveHundred");

    /**
     * The instanceof check alone decides, so all instances are equal regardless of value; hashCode
     * is a fixed constant to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MoreThanFiveHundredCountRange)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1969880218;
    }

    /**
     * Gives a display label; getValue gives the wire string.
     */
    @Override
    public final String toString() {
        return "MoreThanFiveHundred";
    }

    public MoreThanFiveHundredCountRange(String value) {
        super(value);
    }
}
