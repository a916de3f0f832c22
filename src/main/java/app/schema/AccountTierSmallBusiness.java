/*
 * Tier "smallBusiness", displayed as "SmallBusiness". Because equals only tests the class, a value
 * mismatch never breaks equality, and hashCode must stay a single constant to match.
 */
package app.schema;

public final class AccountTierSmallBusiness extends StripeProductName {

    public static final AccountTierSmallBusiness instance = new AccountTierSmallBusiness("smallBusiness") ;

    public AccountTierSmallBusiness(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof AccountTierSmallBusiness;
    }

    @Override
    public int hashCode() {
        return -760147702;
    }

    @Override
    public String toString() {
        return "SmallBusiness";
    }

}
