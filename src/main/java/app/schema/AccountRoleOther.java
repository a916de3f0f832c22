/*
 * Role subtype holding any string; Role does not override equals, so these instances compare by
 * identity.
 */
package app.schema;

public final class AccountRoleOther extends Role {
    public AccountRoleOther(String value) {
        super(value);
    }
}
