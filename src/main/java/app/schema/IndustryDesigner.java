/*
 * Holds the shared UserFieldOfWork case whose value string is "designer", created once at class
 * load.
 */
package app.schema;

public final class IndustryDesigner extends UserFieldOfWork {
    public static final IndustryDesigner designer;

    static {
        designer = new IndustryDesigner("designer");
    }

    /**
     * Only the class is compared, so every instance equals every other regardless of its string;
     * the fixed hashCode agrees.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndustryDesigner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1256102750;
    }

    @Override
    public final String toString() {
        return "Designer";
    }

    public IndustryDesigner(String s) {
        super(s);
    }
}
