/*
 * SkyboxType constant for raw value "sphere", second after capsule in EnumValuesSupplier case 20.
 */
package app.schema;

public final class SphereShape extends SkyboxType {
    public static final SphereShape sphere = new SphereShape("sphere");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        // Only the class is checked; rawValue is never compared.
        if (!(object instanceof SphereShape)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return -1993187685; }
    @Override
    public final String toString() { return "Sphere"; }
    public SphereShape(String value) { super(value); }
}
