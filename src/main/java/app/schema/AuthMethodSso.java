/*
 * Add-on type "sso", displayed as "Sso". equals tests class membership only, so every instance
 * matches every other, and hashCode returns one constant.
 */
package app.schema;

public final class AuthMethodSso extends EnterpriseAddOnType {

    public static final AuthMethodSso instance = new AuthMethodSso("sso") ;

    public AuthMethodSso(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof AuthMethodSso;
    }

    @Override
    public int hashCode() {
        return -405780546;
    }

    @Override
    public String toString() {
        return "Sso";
    }

}
