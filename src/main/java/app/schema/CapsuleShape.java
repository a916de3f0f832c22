/*
 * SkyboxType constant for raw value "capsule", the first entry of EnumValuesSupplier case 20,
 * before SphereShape.
 */
package app.schema;

public final class CapsuleShape extends SkyboxType {
    public static final CapsuleShape capsule = new CapsuleShape("capsule");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        // Only the class is checked; rawValue plays no part in equality.
        if (!(object instanceof CapsuleShape)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return 898905375; }
    @Override
    public final String toString() { return "Capsule"; }
    public CapsuleShape(String value) { super(value); }
}
