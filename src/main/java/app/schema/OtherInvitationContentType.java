/*
 * Subclass with no constant and no equals override; it just passes its string upward.
 */
package app.schema;

public final class OtherInvitationContentType extends InvitationContentType {
    public OtherInvitationContentType(String value) {
        super(value);
    }
}
