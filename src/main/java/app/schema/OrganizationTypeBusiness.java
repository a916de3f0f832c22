/*
 * Usage type "business", displayed as "Business". Any two OrganizationTypeBusiness objects are
 * equal whatever string they hold, which is why hashCode returns a single constant.
 */
package app.schema;

public final class OrganizationTypeBusiness extends UsageType {

    public static final OrganizationTypeBusiness instance = new OrganizationTypeBusiness("business") ;

    public OrganizationTypeBusiness(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof OrganizationTypeBusiness;
    }

    @Override
    public int hashCode() {
        return -1707837553;
    }

    @Override
    public String toString() {
        return "Business";
    }

}
