/*
 * Use-case value whose single constant, FACILITY_LAYOUT_DESIGN, carries the string used in
 * serialized data.
 */
package app.schema;

public final class FacilityLayoutDesignUseCase extends UseCase {
    public static final FacilityLayoutDesignUseCase FACILITY_LAYOUT_DESIGN = new FacilityLayoutDesignUseCase("facilityLayoutDesign");

    /**
     * Equality depends only on the class and not on the wrapped string, so every instance matches
     * every other and hashCode stays fixed.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FacilityLayoutDesignUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -458569538;
    }

    @Override
    public final String toString() {
        return "FacilityLayoutDesign";
    }

    public FacilityLayoutDesignUseCase(String value) {
        super(value);
    }
}
