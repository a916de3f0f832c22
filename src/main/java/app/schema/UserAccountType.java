/*
 * Account-type value exposed as the constant USER, which wraps its serialized string.
 */
package app.schema;

public final class UserAccountType extends AccountType {
    public static final UserAccountType USER = new UserAccountType("user");

    /**
     * Instances compare equal by class alone and ignore the wrapped value, which the constant
     * hashCode matches.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserAccountType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1377975566;
    }

    @Override
    public final String toString() {
        return "User";
    }

    public UserAccountType(String value) {
        super(value);
    }
}
