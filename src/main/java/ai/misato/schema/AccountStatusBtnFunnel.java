/*
 * Upgrade funnel value built with the string "accountStatusBtn" and shared through the static
 * instance.
 */
package ai.misato.schema;

public final class AccountStatusBtnFunnel extends UpgradeFunnel {
    public static final AccountStatusBtnFunnel instance = new AccountStatusBtnFunnel("accountStatusBtn");

    public AccountStatusBtnFunnel(String str) {
        super(str);
    }

    /**
     * Equality is by class alone, so even separately constructed instances compare equal, and
     * hashCode returns one constant to match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AccountStatusBtnFunnel;
    }

    public final int hashCode() {
        return -1805612907;
    }

    public final String toString() {
        return "AccountStatusBtn";
    }
}
