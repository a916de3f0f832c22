/*
 * EmailTemplate constant for the value emailChangeSuccess; toString prints EmailChangeSuccess, not
 * the value.
 */
package app.schema;

public final class EmailChangeSuccessNotification extends EmailTemplate {

    public static final EmailChangeSuccessNotification EMAIL_CHANGE_SUCCESS = new EmailChangeSuccessNotification("emailChangeSuccess");

    /**
     * Any two instances of this class are equal whatever string they hold, because only the type
     * is tested; hashCode returns a fixed number to agree.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmailChangeSuccessNotification)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2001562773;
    }

    @Override
    public final String toString() {
        return "EmailChangeSuccess";
    }

    public EmailChangeSuccessNotification(String value) {
        super(value);
    }
}
