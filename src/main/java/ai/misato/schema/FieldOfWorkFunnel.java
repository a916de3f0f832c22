/*
 * Upgrade funnel value whose superclass string is the snake-case "field_of_work", shared through
 * the static instance.
 */
package ai.misato.schema;

public final class FieldOfWorkFunnel extends UpgradeFunnel {
    public static final FieldOfWorkFunnel instance = new FieldOfWorkFunnel("field_of_work");

    public FieldOfWorkFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FieldOfWorkFunnel;
    }

    public final int hashCode() {
        return -977316630;
    }

    /**
     * Prints as "FieldOfWork", without underscores, so it differs from the superclass string.
     */
    public final String toString() {
        return "FieldOfWork";
    }
}
