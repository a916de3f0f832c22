/*
 * EmailTemplate constant for the value emailChangeFailure; toString prints EmailChangeFailure, not
 * the value.
 */
package app.schema;

public final class EmailChangeFailureNotification extends EmailTemplate {

    public static final EmailChangeFailureNotification EMAIL_CHANGE_FAILURE = new EmailChangeFailureNotification("emailChangeFailure");

    /**
     * Any two instances of this class are equal whatever string they hold, because only the type
     * is tested; hashCode returns a fixed number to agree.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmailChangeFailureNotification)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1220967182;
    }

    @Override
    public final String toString() {
        return "EmailChangeFailure";
    }

    public EmailChangeFailureNotification(String value) {
        super(value);
    }
}
