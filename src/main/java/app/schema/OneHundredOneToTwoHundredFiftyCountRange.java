/*
 * Company-size bucket exposed as the constant ONE_HUNDRED_ONE_TO_TWO_HUNDRED_FIFTY, which wraps
 * its serialized string.
 */
package app.schema;

public final class OneHundredOneToTwoHundredFiftyCountRange extends CompanySize {
    public static final OneHundredOneToTwoHundredFiftyCountRange ONE_HUNDRED_ONE_TO_TWO_HUNDRED_FIFTY = new OneHundredOneToTwoHundredFiftyCountRange(
            "oneHundredOneToTwoHundredFifty");

    /**
     * Any two instances are equal because only the class is checked and the wrapped string is
     * ignored; hashCode returns a fixed constant to agree.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OneHundredOneToTwoHundredFiftyCountRange)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 292750713;
    }

    /**
     * Returns a display label rather than the wrapped value; use getValue for the serialized form.
     */
    @Override
    public final String toString() {
        return "OneHundredOneToTwoHundredFifty";
    }

    public OneHundredOneToTwoHundredFiftyCountRange(String value) {
        super(value);
    }
}
