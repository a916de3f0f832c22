/*
 * TrailerMode constant for raw value "path", the middle entry of EnumValuesSupplier case 25.
 */
package app.schema;

public final class TrailerModePath extends TrailerMode {
    public static final TrailerModePath path = new TrailerModePath("path");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        // The class alone decides equality, and the fixed hash matches.
        if (!(object instanceof TrailerModePath)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return -139517863; }
    @Override
    public final String toString() { return "Path"; }
    public TrailerModePath(String value) { super(value); }
}
