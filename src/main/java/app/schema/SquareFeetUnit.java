/*
 * AreaDisplayUnits constant whose raw value is "squareFeet". Equality and hashing read only the
 * class, so every instance equals this constant.
 */
package app.schema;

public final class SquareFeetUnit extends AreaDisplayUnits {
    public static final SquareFeetUnit squareFeet = new SquareFeetUnit("squareFeet");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        if (!(object instanceof SquareFeetUnit)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return 1403790819; }
    /**
     * A label, distinct from the raw value.
     */
    @Override
    public final String toString() { return "SquareFeet"; }
    public SquareFeetUnit(String value) { super(value); }
}
