/*
 * Tier with wire value "enterprise"; toString gives "Enterprise", not the value. Equality is
 * class-only, so instance equals new AccountTierEnterprise("x"), and both hash to the same
 * constant.
 */
package app.schema;

public final class AccountTierEnterprise extends StripeProductName {

    public static final AccountTierEnterprise instance = new AccountTierEnterprise("enterprise") ;

    public AccountTierEnterprise(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof AccountTierEnterprise;
    }

    @Override
    public int hashCode() {
        return -1158746338;
    }

    @Override
    public String toString() {
        return "Enterprise";
    }

}
