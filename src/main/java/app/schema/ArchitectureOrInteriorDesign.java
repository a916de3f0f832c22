/*
 * UserFieldOfWork constant for the raw value "architectureOrInteriorDesign". Equals checks only
 * the runtime class, so two instances with different raw strings still compare equal, consistent
 * with the constant hashCode.
 */
package app.schema;

public final class ArchitectureOrInteriorDesign extends UserFieldOfWork {
    public static final ArchitectureOrInteriorDesign architectureOrInteriorDesign = new ArchitectureOrInteriorDesign("architectureOrInteriorDesign");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        if (!(object instanceof ArchitectureOrInteriorDesign)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return -1800215369; }
    @Override
    public final String toString() { return "ArchitectureOrInteriorDesign"; }
    public ArchitectureOrInteriorDesign(String value) { super(value); }
}
