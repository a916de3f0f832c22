/*
 * Invitation-type value exposed as the constant MENTION, which wraps the string used in serialized
 * data.
 */
package app.schema;

public final class MentionNotificationKind extends InvitationType {
    public static final MentionNotificationKind MENTION = new MentionNotificationKind("mention");

    /**
     * Equality ignores the wrapped string, so any two instances of this class are equal and
     * hashCode returns one fixed value.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MentionNotificationKind)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -513389845;
    }

    @Override
    public final String toString() {
        return "Mention";
    }

    public MentionNotificationKind(String value) {
        super(value);
    }
}
