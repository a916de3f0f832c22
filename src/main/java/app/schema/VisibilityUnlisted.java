/*
 * Level "unlisted", displayed as "Unlisted". Any two VisibilityUnlisted objects are equal whatever
 * value they carry, and all return the same constant hash.
 */
package app.schema;

public final class VisibilityUnlisted extends Visibility {

    public static final VisibilityUnlisted instance = new VisibilityUnlisted("unlisted") ;

    public VisibilityUnlisted(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof VisibilityUnlisted;
    }

    @Override
    public int hashCode() {
        return 407859446;
    }

    @Override
    public String toString() {
        return "Unlisted";
    }

}
