/*
 * UserFieldOfWork constant holding the value insuranceAndInspection, which toString prints with a
 * capital first letter.
 */
package app.schema;

public final class InsuranceAndInspectionPurpose extends UserFieldOfWork {

    public static final InsuranceAndInspectionPurpose INSURANCE_AND_INSPECTION = new InsuranceAndInspectionPurpose("insuranceAndInspection");

    /**
     * Equality tests only the class, so any instance equals INSURANCE_AND_INSPECTION whatever
     * string it holds; hashCode returns a fixed number to stay consistent.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InsuranceAndInspectionPurpose)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2099954396;
    }

    @Override
    public final String toString() {
        return "InsuranceAndInspection";
    }

    public InsuranceAndInspectionPurpose(String value) {
        super(value);
    }
}
