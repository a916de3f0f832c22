/*
 * Tier "pro" with display name "Pro". Equality ignores the stored value and checks only the class,
 * and the constant hashCode agrees with that rule.
 */
package app.schema;

public final class AccountTierPro extends StripeProductName {

    public static final AccountTierPro instance = new AccountTierPro("pro") ;

    public AccountTierPro(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof AccountTierPro;
    }

    @Override
    public int hashCode() {
        return 984678800;
    }

    @Override
    public String toString() {
        return "Pro";
    }

}
