/*
 * Holds the shared linear display unit whose value string is "inches", created at class load.
 */
package app.schema;

public final class LengthInches extends LinearDisplayUnits {
    public static final LengthInches inches;

    static {
        inches = new LengthInches("inches");
    }

    /**
     * Equality depends on the class alone, so instances with different strings still compare
     * equal; hashCode is a fixed constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LengthInches)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1045441880;
    }

    @Override
    public final String toString() {
        return "Inches";
    }

    public LengthInches(String s) {
        super(s);
    }
}
