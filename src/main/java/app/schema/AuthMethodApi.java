/*
 * Add-on type "api", displayed as "Api". Instances are equal whenever both are AuthMethodApi,
 * whatever their value, and all of them share one hash.
 */
package app.schema;

public final class AuthMethodApi extends EnterpriseAddOnType {

    public static final AuthMethodApi instance = new AuthMethodApi("api") ;

    public AuthMethodApi(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof AuthMethodApi;
    }

    @Override
    public int hashCode() {
        return -405797943;
    }

    @Override
    public String toString() {
        return "Api";
    }

}
