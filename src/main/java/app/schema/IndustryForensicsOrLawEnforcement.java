/*
 * Holds the shared UserFieldOfWork case whose value string is "forensicsOrLawEnforcement", created
 * once at class load.
 */
package app.schema;

public final class IndustryForensicsOrLawEnforcement extends UserFieldOfWork {
    public static final IndustryForensicsOrLawEnforcement forensicsOrLawEnforcement;

    static {
        forensicsOrLawEnforcement = new IndustryForensicsOrLawEnforcement("forensicsOrLawEnforcement");
    }

    /**
     * Only the runtime class decides equality, so every instance equals every other regardless of
     * its value string, and the fixed hashCode keeps hash-based collections consistent with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndustryForensicsOrLawEnforcement)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -329034362;
    }

    @Override
    public final String toString() {
        return "ForensicsOrLawEnforcement";
    }

    public IndustryForensicsOrLawEnforcement(String s) {
        super(s);
    }
}
