/*
 * Fixed artifact for the file name "logo.jpg". Equality is by class alone, so new
 * AccountArtifactLogo("other.png").equals(instance) is true, and the constant hashCode keeps that
 * consistent.
 */
package app.schema;

public final class AccountArtifactLogo extends AccountArtifact {

    public static final AccountArtifactLogo instance = new AccountArtifactLogo("logo.jpg") ;

    public AccountArtifactLogo(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof AccountArtifactLogo;
    }

    @Override
    public int hashCode() {
        return 499511254;
    }

    @Override
    public String toString() {
        return "Logo";
    }

}
