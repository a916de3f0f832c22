/*
 * Role constant holding the value owner, which toString prints as Owner.
 */
package app.schema;

public final class OwnerAccountRole extends Role {

    public static final OwnerAccountRole OWNER = new OwnerAccountRole("owner");

    /**
     * This override replaces the identity equality inherited from Role, so any instance of this
     * class equals OWNER whatever its string.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OwnerAccountRole)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1119321130;
    }

    @Override
    public final String toString() {
        return "Owner";
    }

    public OwnerAccountRole(String value) {
        super(value);
    }
}
