/*
 * Level "private", displayed as "Private". equals checks only the class, so new
 * VisibilityPrivate("x").equals(instance) is true, and both share one hash.
 */
package app.schema;

public final class VisibilityPrivate extends Visibility {

    public static final VisibilityPrivate instance = new VisibilityPrivate("private") ;

    public VisibilityPrivate(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof VisibilityPrivate;
    }

    @Override
    public int hashCode() {
        return 952552995;
    }

    @Override
    public String toString() {
        return "Private";
    }

}
