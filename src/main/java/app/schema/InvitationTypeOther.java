/*
 * Concrete InvitationType holding any string, compared by identity since equals is not overridden.
 */
package app.schema;

public final class InvitationTypeOther extends InvitationType {
    public InvitationTypeOther(String str) {
        super(str);
    }
}
