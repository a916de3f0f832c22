/*
 * UserFieldOfWork variant for the photographer constant's wire value, held by the superclass;
 * equality and the constant hash depend on the class alone, and toString returns the display name
 * "Photographer".
 */
package app.schema;

/**
 * One known UserFieldOfWork wire value, "photographer". Equality is by class only.
 */
public final class PhotographerRole extends UserFieldOfWork {
    public static final PhotographerRole photographer = new PhotographerRole("photographer");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof PhotographerRole;
    }

    @Override
    public final int hashCode() {
        return 776913870;
    }

    @Override
    public final String toString() {
        return "Photographer";
    }

    public PhotographerRole(String value) {
        super(value);
    }
}
