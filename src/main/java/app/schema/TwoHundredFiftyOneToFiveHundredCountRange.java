/*
 * Company-size bucket exposed as the constant TWO_HUNDRED_FIFTY_ONE_TO_FIVE_HUNDRED, which wraps
 * its serialized string.
 */
package app.schema;

public final class TwoHundredFiftyOneToFiveHundredCountRange extends CompanySize {
    public static final TwoHundredFiftyOneToFiveHundredCountRange TWO_HUNDRED_FIFTY_ONE_TO_FIVE_HUNDRED = new TwoHundredFiftyOneToFiveHundredCountRange(
            "twoHundredFiftyOneToFiveHundred");

    /**
     * Any two instances are equal because only the class is checked and the wrapped string is
     * ignored; hashCode returns a fixed constant to agree.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TwoHundredFiftyOneToFiveHundredCountRange)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1367714411;
    }

    /**
     * Returns a display label rather than the wrapped value; use getValue for the serialized form.
     */
    @Override
    public final String toString() {
        return "TwoHundredFiftyOneToFiveHundred";
    }

    public TwoHundredFiftyOneToFiveHundredCountRange(String value) {
        super(value);
    }
}
