/*
 * Company-size bucket exposed as the constant ZERO_TO_TEN, which wraps the string used in
 * serialized data.
 */
package app.schema;

public final class ZeroToTenCountRange extends CompanySize {
    public static final ZeroToTenCountRange ZERO_TO_TEN = new ZeroToTenCountRange("zeroToTen");

    /**
     * The class check alone decides, so all instances are equal whatever they wrap, and hashCode
     * is a single fixed number.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ZeroToTenCountRange)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2114778930;
    }

    @Override
    public final String toString() {
        return "ZeroToTen";
    }

    public ZeroToTenCountRange(String value) {
        super(value);
    }
}
