/*
 * EmailTemplate constant for the value captureCommentMention; toString prints
 * CaptureCommentMention, not the value.
 */
package app.schema;

public final class CaptureCommentMentionNotification extends EmailTemplate {

    public static final CaptureCommentMentionNotification CAPTURE_COMMENT_MENTION = new CaptureCommentMentionNotification("captureCommentMention");

    /**
     * Equality ignores the stored string, so any two instances of this class are equal. That is
     * why hashCode can return one fixed number.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CaptureCommentMentionNotification)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 650000253;
    }

    @Override
    public final String toString() {
        return "CaptureCommentMention";
    }

    public CaptureCommentMentionNotification(String value) {
        super(value);
    }
}
