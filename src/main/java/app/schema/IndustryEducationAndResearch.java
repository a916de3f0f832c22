/*
 * Holds the shared UserFieldOfWork case whose value string is "educationAndResearch", created once
 * at class load.
 */
package app.schema;

public final class IndustryEducationAndResearch extends UserFieldOfWork {
    public static final IndustryEducationAndResearch educationAndResearch;

    static {
        educationAndResearch = new IndustryEducationAndResearch("educationAndResearch");
    }

    /**
     * Equality checks nothing but the runtime class, so any two instances are equal even with
     * different strings; hashCode is a constant to stay consistent with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndustryEducationAndResearch)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 290615229;
    }

    @Override
    public final String toString() {
        return "EducationAndResearch";
    }

    public IndustryEducationAndResearch(String s) {
        super(s);
    }
}
