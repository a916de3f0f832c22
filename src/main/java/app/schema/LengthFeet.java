/*
 * Holds the shared linear display unit whose value string is "feet", created at class load.
 */
package app.schema;

public final class LengthFeet extends LinearDisplayUnits {
    public static final LengthFeet feet;

    static {
        feet = new LengthFeet("feet");
    }

    /**
     * Only the class is compared, so every instance equals every other regardless of value;
     * hashCode returns a matching constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LengthFeet)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2108504946;
    }

    @Override
    public final String toString() {
        return "Feet";
    }

    public LengthFeet(String s) {
        super(s);
    }
}
