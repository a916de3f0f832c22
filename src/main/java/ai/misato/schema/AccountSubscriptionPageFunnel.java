/*
 * Upgrade funnel value that passes "accountSubscriptionPage" to its superclass and is exposed as a
 * shared static instance.
 */
package ai.misato.schema;

public final class AccountSubscriptionPageFunnel extends UpgradeFunnel {
    public static final AccountSubscriptionPageFunnel instance = new AccountSubscriptionPageFunnel("accountSubscriptionPage");

    public AccountSubscriptionPageFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AccountSubscriptionPageFunnel;
    }

    public final int hashCode() {
        return -825546911;
    }

    /**
     * toString yields the capitalized "AccountSubscriptionPage", which differs from the superclass
     * string, so code needing that string must not rely on toString.
     */
    public final String toString() {
        return "AccountSubscriptionPage";
    }
}
