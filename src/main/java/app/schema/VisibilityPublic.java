/*
 * Level "public", displayed as "Public". Equality ignores the held string and tests the class, and
 * hashCode is fixed so that equal objects hash alike.
 */
package app.schema;

public final class VisibilityPublic extends Visibility {

    public static final VisibilityPublic instance = new VisibilityPublic("public") ;

    public VisibilityPublic(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof VisibilityPublic;
    }

    @Override
    public int hashCode() {
        return 1418753481;
    }

    @Override
    public String toString() {
        return "Public";
    }

}
