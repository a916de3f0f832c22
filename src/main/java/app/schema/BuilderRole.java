/*
 * UserFieldOfWork constant holding raw value "builder". Any two BuilderRole instances are equal
 * and share one fixed hash code, since neither method reads rawValue.
 */
package app.schema;

public final class BuilderRole extends UserFieldOfWork {
    public static final BuilderRole builder = new BuilderRole("builder");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        if (!(object instanceof BuilderRole)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return -1147023160; }
    @Override
    public final String toString() { return "Builder"; }
    public BuilderRole(String value) { super(value); }
}
