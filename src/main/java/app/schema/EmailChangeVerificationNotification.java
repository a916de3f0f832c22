/*
 * EmailTemplate constant for the value emailChangeVerification; toString prints
 * EmailChangeVerification, not the value.
 */
package app.schema;

public final class EmailChangeVerificationNotification extends EmailTemplate {

    public static final EmailChangeVerificationNotification EMAIL_CHANGE_VERIFICATION = new EmailChangeVerificationNotification("emailChangeVerification");

    /**
     * Equality tests only the type, so every instance of this class, even one built with another
     * string, equals EMAIL_CHANGE_VERIFICATION and shares its fixed hash.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmailChangeVerificationNotification)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2036097971;
    }

    @Override
    public final String toString() {
        return "EmailChangeVerification";
    }

    public EmailChangeVerificationNotification(String value) {
        super(value);
    }
}
