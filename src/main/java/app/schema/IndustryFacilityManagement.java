/*
 * Holds the shared UserFieldOfWork case whose value string is "facilityManagement", created once
 * at class load.
 */
package app.schema;

public final class IndustryFacilityManagement extends UserFieldOfWork {
    public static final IndustryFacilityManagement facilityManagement;

    static {
        facilityManagement = new IndustryFacilityManagement("facilityManagement");
    }

    /**
     * Equality ignores value and tests only the class, so all instances compare equal whatever
     * string they hold; the constant hashCode matches that rule.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndustryFacilityManagement)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1894294521;
    }

    @Override
    public final String toString() {
        return "FacilityManagement";
    }

    public IndustryFacilityManagement(String s) {
        super(s);
    }
}
