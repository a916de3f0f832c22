/*
 * Fixed artifact for "picture.jpg". equals checks only the class, so two instances with different
 * values still match, and hashCode returns a constant so hashed collections agree with that.
 */
package app.schema;

public final class AccountArtifactPicture extends AccountArtifact {

    public static final AccountArtifactPicture instance = new AccountArtifactPicture("picture.jpg") ;

    public AccountArtifactPicture(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof AccountArtifactPicture;
    }

    @Override
    public int hashCode() {
        return -2042069261;
    }

    @Override
    public String toString() {
        return "Picture";
    }

}
