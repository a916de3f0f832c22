/*
 * UserFieldOfWork constant holding the value industrialDesignOrManufacturing, which toString
 * prints with a capital first letter.
 */
package app.schema;

public final class IndustrialDesignPurpose extends UserFieldOfWork {

    public static final IndustrialDesignPurpose INDUSTRIAL_DESIGN_OR_MANUFACTURING = new IndustrialDesignPurpose("industrialDesignOrManufacturing");

    /**
     * Equality tests only the class, so any instance equals INDUSTRIAL_DESIGN_OR_MANUFACTURING
     * whatever string it holds; hashCode returns a fixed number to stay consistent.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IndustrialDesignPurpose)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -53407823;
    }

    @Override
    public final String toString() {
        return "IndustrialDesignOrManufacturing";
    }

    public IndustrialDesignPurpose(String value) {
        super(value);
    }
}
