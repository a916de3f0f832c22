/*
 * UserFieldOfWork constant holding the value fun, which toString prints as Fun.
 */
package app.schema;

public final class FunPurpose extends UserFieldOfWork {

    public static final FunPurpose FUN = new FunPurpose("fun");

    /**
     * Equality tests only the class, so any instance equals FUN whatever string it holds, and the
     * hash is fixed.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FunPurpose)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1446055212;
    }

    @Override
    public final String toString() {
        return "Fun";
    }

    public FunPurpose(String value) {
        super(value);
    }
}
