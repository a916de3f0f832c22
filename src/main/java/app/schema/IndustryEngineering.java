/*
 * Holds the shared UserFieldOfWork case whose value string is "engineering", created once at class
 * load.
 */
package app.schema;

public final class IndustryEngineering extends UserFieldOfWork {
    public static final IndustryEngineering engineering;

    static {
        engineering = new IndustryEngineering("engineering");
    }

    /**
     * Any instance equals any other, since only the class is tested; hashCode returns one fixed
     * constant so equal objects hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndustryEngineering)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1110987200;
    }

    @Override
    public final String toString() {
        return "Engineering";
    }

    public IndustryEngineering(String s) {
        super(s);
    }
}
