/*
 * UserFieldOfWork constant with raw value "construction".
 */
package app.schema;

public final class ConstructionRole extends UserFieldOfWork {
    public static final ConstructionRole construction = new ConstructionRole("construction");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        // Null and other types fail this check; every ConstructionRole passes, whatever raw string
        // it carries.
        if (!(object instanceof ConstructionRole)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return 1014555588; }
    /**
     * Capitalized label, distinct from the raw value.
     */
    @Override
    public final String toString() { return "Construction"; }
    public ConstructionRole(String value) { super(value); }
}
