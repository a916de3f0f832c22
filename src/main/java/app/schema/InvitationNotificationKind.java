/*
 * Invitation-type value exposed through the constant INVITATION, which wraps its serialized
 * string.
 */
package app.schema;

public final class InvitationNotificationKind extends InvitationType {
    public static final InvitationNotificationKind INVITATION = new InvitationNotificationKind("invitation");

    /**
     * Only the runtime class is checked, so all instances are equal regardless of their value; the
     * constant hashCode keeps hash-based collections consistent with that.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InvitationNotificationKind)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1867751160;
    }

    @Override
    public final String toString() {
        return "Invitation";
    }

    public InvitationNotificationKind(String value) {
        super(value);
    }
}
