/*
 * Tier with wire value "basic", shown as "Basic" by toString. Any AccountTierBasic equals any
 * other regardless of its value, which matches the fixed hashCode.
 */
package app.schema;

public final class AccountTierBasic extends StripeProductName {

    public static final AccountTierBasic instance = new AccountTierBasic("basic") ;

    public AccountTierBasic(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof AccountTierBasic;
    }

    @Override
    public int hashCode() {
        return 1370093137;
    }

    @Override
    public String toString() {
        return "Basic";
    }

}
