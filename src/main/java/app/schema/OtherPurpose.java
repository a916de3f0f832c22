/*
 * UserFieldOfWork constant holding the value other, which toString prints as Other.
 */
package app.schema;

public final class OtherPurpose extends UserFieldOfWork {

    public static final OtherPurpose OTHER = new OtherPurpose("other");

    /**
     * Equality tests only the class, so any instance equals OTHER whatever string it holds, and
     * the hash is fixed to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OtherPurpose)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1902065795;
    }

    @Override
    public final String toString() {
        return "Other";
    }

    public OtherPurpose(String value) {
        super(value);
    }
}
